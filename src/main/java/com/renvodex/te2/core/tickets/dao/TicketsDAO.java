/*
 * Room access to the TE2_tickets table: observable lookups by customer, newest pullTime first, and
 * by ticket id, single and batch inserts, and deletes by id or of a customer's non-active tickets.
 */
package com.renvodex.te2.core.tickets.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvodex.te2.core.tickets.entity.Te2Ticket;

import java.util.List;

@Dao
public interface TicketsDAO {

    @Query("SELECT * FROM TE2_tickets WHERE customerId =:customerId ORDER BY pullTime DESC")
    LiveData<List<Te2Ticket>> getTicketsByCustomerId(String customerId);

    /**
     * Uses Room's default ABORT strategy, so a conflicting key throws. Returns the new row id.
     */
    @Insert
    long logTicket(Te2Ticket ticket);

    @Query("SELECT * FROM TE2_tickets WHERE ticketId =:ticketId")
    LiveData<Te2Ticket> getTicketById(String ticketId);

    @Query("DELETE FROM TE2_tickets WHERE ticketId = :ticketId")
    void deleteTicketById(String ticketId);

    /**
     * Rows whose key conflicts with a stored row are skipped, and the stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void logTickets(List<Te2Ticket> tickets);

    /**
     * Under SQL rules a NULL activationStatus does not satisfy !=, so such rows are kept along
     * with ACTIVE ones.
     */
    @Query("DELETE FROM TE2_tickets WHERE activationStatus != 'ACTIVE' AND customerId = :customerId")
    void deleteNotActiveTicketsByCustomer(String customerId);
}
