package more

/** What MoreViewModel is handed to map the dynamic menu (written from it; the view model calls nothing on it). */
class MoreDynamicMenuMapper
