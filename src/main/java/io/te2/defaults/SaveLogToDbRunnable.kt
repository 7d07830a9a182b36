/*
 * A Runnable that inserts one LoggerEventsEntity through the application database's logger-events
 * DAO.
 */
package io.te2.defaults

import com.renvodex.te2.core.entity.LoggerEventsEntity

class SaveLogToDbRunnable constructor(private val loggerEventsEntity: LoggerEventsEntity) :
    Runnable {
    override fun run() {
        BaseApplication.getInstance().appDB.loggerEventsDAO().insertLogEvent(loggerEventsEntity)
    }
}
