package app.visit

/** Whether the user's park visit has started (written from app.home.HomeFlowCollector, which sets isVisitStarted from it). */
sealed class VisitState

object VisitStarted : VisitState()

object VisitEnded : VisitState()
