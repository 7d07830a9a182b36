package more

/** What MoreViewModel is handed to map the dynamic menu (the view model calls nothing on it). */
class MoreDynamicMenuMapper
