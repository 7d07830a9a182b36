/*
 * Stores Te2Ticket objects in the Te2Ticket table of a Room database and reads them back. Each
 * ticket and its nested product details, content, validity window and holder photo reference are
 * flattened into 34 columns on write, and the nesting is rebuilt on read. Writes go through one
 * shared insert adapter and two reusable delete statements, and each write runs in its own
 * transaction that commits only if the statement finishes without throwing. Reads return LiveData
 * whose query is bound once, when the method is called, and rerun whenever Room reports a change
 * to the Te2Ticket table. List and image fields pass through StringConverter and
 * TE2CommerceImageConverter in both directions, and the max date passes through DateConverter.
 */
package com.renvodex.te2.core.tickets.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvodex.te2.core.tickets.entity.PhotoRef;
import com.renvodex.te2.core.tickets.entity.Te2CommerceImages;
import com.renvodex.te2.core.tickets.entity.Te2Content;
import com.renvodex.te2.core.tickets.entity.Te2ProductDetails;
import com.renvodex.te2.core.tickets.entity.Te2Ticket;
import com.renvodex.te2.core.tickets.entity.Te2ValidityWindow;
import com.renvodex.te2.core.tickets.entity.TicketHolderDetails;
import com.renvodex.te2.core.util.DateConverter;
import com.renvodex.te2.core.util.StringConverter;
import com.renvodex.te2.core.util.TE2CommerceImageConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TicketsDAO against the RoomDatabase passed to the constructor. The insert adapter and
 * both delete statements are built once in the constructor and shared by every call on this
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketsDAO_Impl implements TicketsDAO {
  // Database handle used for transactions, invalidation tracking and query execution. The adapter
  // and the shared statements are bound to this same database.
  private final RoomDatabase __db;

  // Writes one ticket, or a list of tickets, with a single INSERT OR REPLACE statement. The
  // createQuery column order and the bind indexes below must stay in step.
  private final EntityInsertionAdapter<Te2Ticket> __insertionAdapterOfTe2Ticket;

  // Reusable compiled DELETE by ticketId. Callers must acquire it before binding and release it
  // after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketById;

  // Reusable compiled DELETE that removes one customer's rows that have no maxDate or whose
  // maxDate passes the date comparison. Callers must acquire it before binding and release it
  // after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotActiveTicketsByCustomer;

  // Only prepares the adapter and statement objects. No SQL runs until a DAO method is called.
  public TicketsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the mapping from a Te2Ticket onto its
    // positional parameters.
    this.__insertionAdapterOfTe2Ticket = new EntityInsertionAdapter<Te2Ticket>(__db) {
      @Override
      public String createQuery() {
        // Because the statement is OR REPLACE, a row that conflicts with an existing row on a
        // primary key or unique constraint deletes that row and inserts the new one, so it does
        // not throw. There are 34 placeholders, one for each listed column, and parameter n fills
        // the nth column named.
        return "INSERT OR REPLACE INTO `Te2Ticket` (`ticketId`,`orderId`,`productId`,`purchaseDate`,`barcodeType`,`barcode`,`ticketState`,`ticketholderName`,`customerUuid`,`redemptionUrl`,`usageCount`,`id`,`externalId`,`bundleIds`,`displayName`,`images`,`productClass`,`ticketType`,`barcodeFormat`,`validPlaces`,`description`,`ticketColor`,`instructions`,`terms`,`startDate`,`endDate`,`maxDate`,`startDateTime`,`endDateTime`,`isEvent`,`datesFinalized`,`vendor`,`island`,`filename`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 34 parameters on every call, binding NULL wherever a value or a whole nested
      // object is missing. Leaving a slot unbound could carry over a value from the previous
      // ticket, because the statement is reused.
      @Override
      public void bind(SupportSQLiteStatement stmt, Te2Ticket value) {
        // String fields map directly: a null getter result becomes SQL NULL, and any other value
        // is bound as text at its fixed index.
        if (value.getTicketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTicketId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getPurchaseDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseDate());
        }
        if (value.getBarcodeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBarcodeType());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcode());
        }
        if (value.getTicketState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTicketState());
        }
        if (value.getTicketholderName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTicketholderName());
        }
        if (value.getCustomerUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerUuid());
        }
        if (value.getRedemptionUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRedemptionUrl());
        }
        // usageCount is a primitive int, so it has no null branch and is always stored as an
        // integer.
        stmt.bindLong(11, value.getUsageCount());
        // Parameters 12 through 24 come from the product details. When the details object is null,
        // all of them are NULL, including the content columns nested inside it.
        final Te2ProductDetails _tmpProductDetails = value.getProductDetails();
        if (_tmpProductDetails != null) {
          if (_tmpProductDetails.getId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProductDetails.getId());
          }
          if (_tmpProductDetails.getExternalId() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProductDetails.getExternalId());
          }
          // bundleIds is turned into one string by StringConverter before binding. A null result
          // is stored as NULL.
          final String _tmp = StringConverter.fromArrayListToString(_tmpProductDetails.getBundleIds());
          if (_tmp == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp);
          }
          if (_tmpProductDetails.getDisplayName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpProductDetails.getDisplayName());
          }
          // Images are turned into a single string by TE2CommerceImageConverter. A null result is
          // stored as NULL.
          final String _tmp_1 = TE2CommerceImageConverter.fromArrayListToObject(_tmpProductDetails.getImages());
          if (_tmp_1 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_1);
          }
          if (_tmpProductDetails.getProductClass() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpProductDetails.getProductClass());
          }
          if (_tmpProductDetails.getTicketType() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpProductDetails.getTicketType());
          }
          if (_tmpProductDetails.getBarcodeFormat() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProductDetails.getBarcodeFormat());
          }
          final String _tmp_2 = StringConverter.fromArrayListToString(_tmpProductDetails.getValidPlaces());
          if (_tmp_2 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_2);
          }
          // Content is nested inside the product details and occupies parameters 21 through 24.
          // Product details that have no content still write their own columns 12 through 20.
          final Te2Content _tmpContent = _tmpProductDetails.getContent();
          if (_tmpContent != null) {
            if (_tmpContent.getDescription() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpContent.getDescription());
            }
            if (_tmpContent.getTicketColor() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpContent.getTicketColor());
            }
            if (_tmpContent.getInstructions() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpContent.getInstructions());
            }
            if (_tmpContent.getTerms() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpContent.getTerms());
            }
          } else {
            // Details exist but content is null, so only the four content slots are cleared.
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // With no product details, every column from 12 through 24 is cleared. On read these
          // all-NULL columns rebuild as a null details object.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Parameters 25 through 31 come from the validity window. maxDate, isEvent and
        // datesFinalized need conversion, and the other four are plain strings.
        final Te2ValidityWindow _tmpValidity = value.getValidity();
        if (_tmpValidity != null) {
          if (_tmpValidity.getStartDate() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpValidity.getStartDate());
          }
          if (_tmpValidity.getEndDate() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpValidity.getEndDate());
          }
          // The Date is turned into a Long by DateConverter and stored as an integer. A null Long
          // is stored as NULL.
          final Long _tmp_3 = DateConverter.dateToTimestamp(_tmpValidity.getMaxDate());
          if (_tmp_3 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_3);
          }
          if (_tmpValidity.getStartDateTime() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpValidity.getStartDateTime());
          }
          if (_tmpValidity.getEndDateTime() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpValidity.getEndDateTime());
          }
          // The Boolean is stored as an integer with three states: true becomes 1, false becomes 0
          // and null becomes NULL. Reads turn any nonzero value back into true.
          final Integer _tmp_4;
          if (_tmpValidity.isEvent() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpValidity.isEvent() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpValidity.getDatesFinalized() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpValidity.getDatesFinalized() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_5);
          }
        } else {
          // With no validity window, all seven validity columns are cleared.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // Parameters 32 through 34 hold only the photo reference inside the holder details. A null
        // holder and a holder whose photo reference is null both write three NULLs.
        final TicketHolderDetails _tmpTicketHolderDetails = value.getTicketHolderDetails();
        if (_tmpTicketHolderDetails != null) {
          // PhotoRef supplies vendor, island and filename. Each one is bound separately so that a
          // single missing part stays NULL.
          final PhotoRef _tmpPhotoRef = _tmpTicketHolderDetails.getPhotoRef();
          if (_tmpPhotoRef != null) {
            if (_tmpPhotoRef.getVendor() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpPhotoRef.getVendor());
            }
            if (_tmpPhotoRef.getIsland() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpPhotoRef.getIsland());
            }
            if (_tmpPhotoRef.getFilename() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpPhotoRef.getFilename());
            }
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
          }
        } else {
          // No holder details, so the photo columns are cleared exactly as in the null-PhotoRef
          // branch.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
      }
    };
    // Shared statement for deleting by ticketId. Its single parameter is bound fresh on each call
    // after acquire.
    this.__preparedStmtOfDeleteTicketById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Te2Ticket WHERE ticketId = ?";
        return _query;
      }
    };
    // Shared statement for removing a customer's tickets by the maxDate condition.
    this.__preparedStmtOfDeleteNotActiveTicketsByCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite evaluates date('NOW') when the statement runs, so it takes the current date on
        // each execution. Rows with a NULL maxDate match through the IS NULL branch.
        final String _query = "DELETE FROM Te2Ticket WHERE customerUuid = ? AND (maxDate <= date('NOW') OR maxDate IS NULL)";
        return _query;
      }
    };
  }

  // Inserts or replaces one ticket and returns the id reported by insertAndReturnId.
  @Override
  public long logTicket(final Te2Ticket ticket) {
    // Throws if the call is made from inside a suspending Room transaction, where this blocking
    // transaction would conflict.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is never reached, and endTransaction in the
    // finally block rolls the write back.
    __db.beginTransaction();
    try {
      // The adapter binds the ticket and runs the insert. The id it returns is kept and returned
      // only once the transaction is marked successful.
      final long _result = __insertionAdapterOfTe2Ticket.insertAndReturnId(ticket);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always closes the transaction, committing on success and rolling back otherwise.
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so a failure on any ticket rolls back every ticket
  // in the call. An empty list commits with no rows written.
  @Override
  public void logTickets(final List<Te2Ticket> tickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one bound statement for each element in list order. If two tickets in
      // the list conflict on a key, the later one replaces the earlier.
      __insertionAdapterOfTe2Ticket.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row or rows matching ticketId inside a transaction and returns nothing about how
  // many rows were deleted.
  @Override
  public void deleteTicketById(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, and a new one otherwise.
    // The release in finally makes it reusable again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketById.acquire();
    int _argIndex = 1;
    // A null ticketId is bound as NULL. Because ticketId = NULL is never true in SQL, that call
    // deletes nothing.
    if (ticketId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ticketId);
    }
    // Binding happens before the transaction begins. Only the execute runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction even when the delete throws, so the shared statement is
      // never left marked as in use.
      __preparedStmtOfDeleteTicketById.release(_stmt);
    }
  }

  // Removes the given customer's rows that have no maxDate or whose maxDate passes the date('NOW')
  // comparison, in one transaction.
  @Override
  public void deleteNotActiveTicketsByCustomer(final String customerUuid) {
    __db.assertNotSuspendingTransaction();
    // Same acquire-bind-execute-release order as deleteTicketById, applied to the customer
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotActiveTicketsByCustomer.acquire();
    int _argIndex = 1;
    if (customerUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerUuid);
    }
    // A null customerUuid matches no rows, because customerUuid = NULL is never true, so the
    // delete affects nothing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so a failed delete does not hold the shared statement.
      __preparedStmtOfDeleteNotActiveTicketsByCustomer.release(_stmt);
    }
  }

  // Returns LiveData holding the customer's rows that have no maxDate or whose maxDate passes the
  // date('NOW') comparison, the same condition used by deleteNotActiveTicketsByCustomer.
  @Override
  public LiveData<List<Te2Ticket>> getTicketsByCustomerId(final String customerUuid) {
    // Sorted by ticketId in descending order. The ORDER BY is the only ordering, so the list order
    // follows from it alone.
    final String _sql = "SELECT * FROM Te2Ticket WHERE customerUuid = ? AND (maxDate <= date('NOW') OR maxDate IS NULL) ORDER BY ticketId DESC";
    // Acquires a pooled query with one argument slot. It stays bound for the life of the LiveData
    // and is returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUuid);
    }
    // Observes only the Te2Ticket table. Any insert or delete made through this DAO invalidates
    // the table and makes the Callable run again, and its new result is posted to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Te2Ticket"}, false, new Callable<List<Te2Ticket>>() {
      @Override
      public List<Te2Ticket> call() throws Exception {
        // Runs the already-bound statement on each invalidation. No cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once for each run, before the row loop. A missing
          // column throws here instead of returning partial objects.
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfTicketState = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketState");
          final int _cursorIndexOfTicketholderName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketholderName");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfRedemptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionUrl");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfBundleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleIds");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfProductClass = CursorUtil.getColumnIndexOrThrow(_cursor, "productClass");
          final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketType");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeFormat");
          final int _cursorIndexOfValidPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "validPlaces");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTicketColor = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketColor");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDate");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfIsEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEvent");
          final int _cursorIndexOfDatesFinalized = CursorUtil.getColumnIndexOrThrow(_cursor, "datesFinalized");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfIsland = CursorUtil.getColumnIndexOrThrow(_cursor, "island");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          // The list is sized to the cursor's row count. A customer with no matching rows yields
          // an empty list, not null.
          final List<Te2Ticket> _result = new ArrayList<Te2Ticket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Te2Ticket _item;
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final Te2ProductDetails _tmpProductDetails;
            // Product details are rebuilt as null only when all thirteen of their columns are
            // NULL, content columns included. For example, a row whose only non-NULL value in that
            // group is description yields details with a null id and a content object holding just
            // that description.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfBundleIds) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfProductClass) && _cursor.isNull(_cursorIndexOfTicketType) && _cursor.isNull(_cursorIndexOfBarcodeFormat) && _cursor.isNull(_cursorIndexOfValidPlaces) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTicketColor) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfTerms)) {
              _tmpProductDetails = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpExternalId;
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              final ArrayList<String> _tmpBundleIds;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfBundleIds);
              _tmpBundleIds = StringConverter.fromString(_tmp);
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              final ArrayList<Te2CommerceImages> _tmpImages;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfImages);
              _tmpImages = TE2CommerceImageConverter.fromObject(_tmp_1);
              final String _tmpProductClass;
              _tmpProductClass = _cursor.getString(_cursorIndexOfProductClass);
              final String _tmpTicketType;
              _tmpTicketType = _cursor.getString(_cursorIndexOfTicketType);
              final String _tmpBarcodeFormat;
              _tmpBarcodeFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
              final ArrayList<String> _tmpValidPlaces;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfValidPlaces);
              _tmpValidPlaces = StringConverter.fromString(_tmp_2);
              final Te2Content _tmpContent;
              // Content is null only when all four of its columns are NULL, which mirrors how the
              // bind step clears columns 21 through 24.
              if (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTicketColor) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfTerms)) {
                _tmpContent = null;
              } else {
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpTicketColor;
                _tmpTicketColor = _cursor.getString(_cursorIndexOfTicketColor);
                final String _tmpInstructions;
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                final String _tmpTerms;
                _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
                _tmpContent = new Te2Content(_tmpDescription,_tmpTicketColor,_tmpInstructions,_tmpTerms);
              }
              _tmpProductDetails = new Te2ProductDetails(_tmpId,_tmpExternalId,_tmpBundleIds,_tmpDisplayName,_tmpContent,_tmpImages,_tmpProductClass,_tmpTicketType,_tmpBarcodeFormat,_tmpValidPlaces);
            }
            final String _tmpPurchaseDate;
            _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            final String _tmpTicketState;
            _tmpTicketState = _cursor.getString(_cursorIndexOfTicketState);
            final String _tmpTicketholderName;
            _tmpTicketholderName = _cursor.getString(_cursorIndexOfTicketholderName);
            final String _tmpCustomerUuid;
            _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            final String _tmpRedemptionUrl;
            _tmpRedemptionUrl = _cursor.getString(_cursorIndexOfRedemptionUrl);
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final Te2ValidityWindow _tmpValidity;
            // The validity window is null only when all seven validity columns are NULL. A ticket
            // written with an all-null window object therefore reads back as a null window.
            if (_cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfMaxDate) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfIsEvent) && _cursor.isNull(_cursorIndexOfDatesFinalized)) {
              _tmpValidity = null;
            } else {
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final Long _tmp_3;
              // maxDate is checked for NULL before getLong, so a missing date becomes a null Long
              // and is then passed through DateConverter.fromTimestamp.
              if (_cursor.isNull(_cursorIndexOfMaxDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfMaxDate);
              }
              final Date _tmpMaxDate;
              _tmpMaxDate = DateConverter.fromTimestamp(_tmp_3);
              final String _tmpStartDateTime;
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
              final String _tmpEndDateTime;
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
              final Boolean _tmpIsEvent;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsEvent)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsEvent);
              }
              // Integer to Boolean: NULL stays null, 0 becomes false, and any other value, such as
              // 1 or 2, becomes true.
              _tmpIsEvent = _tmp_4 == null ? null : _tmp_4 != 0;
              final Boolean _tmpDatesFinalized;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDatesFinalized)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfDatesFinalized);
              }
              _tmpDatesFinalized = _tmp_5 == null ? null : _tmp_5 != 0;
              _tmpValidity = new Te2ValidityWindow(_tmpStartDate,_tmpEndDate,_tmpMaxDate,_tmpStartDateTime,_tmpEndDateTime,_tmpIsEvent,_tmpDatesFinalized);
            }
            final TicketHolderDetails _tmpTicketHolderDetails;
            // The holder object exists only when at least one photo column is set. A holder that
            // was stored with a null PhotoRef therefore comes back as a null holder, not a holder
            // with a null photo.
            if (_cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfIsland) && _cursor.isNull(_cursorIndexOfFilename)) {
              _tmpTicketHolderDetails = null;
            } else {
              final PhotoRef _tmpPhotoRef;
              // Repeats the outer check, so inside this branch at least one photo column is
              // non-NULL and a PhotoRef is always built.
              if (_cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfIsland) && _cursor.isNull(_cursorIndexOfFilename)) {
                _tmpPhotoRef = null;
              } else {
                final String _tmpVendor;
                _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
                final String _tmpIsland;
                _tmpIsland = _cursor.getString(_cursorIndexOfIsland);
                final String _tmpFilename;
                _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                _tmpPhotoRef = new PhotoRef(_tmpVendor,_tmpIsland,_tmpFilename);
              }
              _tmpTicketHolderDetails = new TicketHolderDetails(_tmpPhotoRef);
            }
            // Constructor arguments are positional and follow the Te2Ticket constructor, not the
            // column order. For example, productDetails is fourth here even though its columns
            // start at parameter 12.
            _item = new Te2Ticket(_tmpTicketId,_tmpOrderId,_tmpProductId,_tmpProductDetails,_tmpPurchaseDate,_tmpBarcodeType,_tmpBarcode,_tmpTicketState,_tmpTicketholderName,_tmpCustomerUuid,_tmpRedemptionUrl,_tmpUsageCount,_tmpValidity,_tmpTicketHolderDetails);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws. The statement stays
          // open for later reruns.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room's pool only when this Callable is garbage collected,
      // which happens after the LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData for the row with the given ticketId. It posts null when no row matches,
  // including when ticketId is null, and updates after any change to Te2Ticket.
  @Override
  public LiveData<Te2Ticket> getTicketById(final String ticketId) {
    // Matches on ticketId with no ORDER BY. If several rows matched, the one the cursor returns
    // first would be used.
    final String _sql = "SELECT * FROM Te2Ticket WHERE ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketId);
    }
    // Same invalidation setup as the list query, watching only the Te2Ticket table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Te2Ticket"}, false, new Callable<Te2Ticket>() {
      @Override
      public Te2Ticket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfTicketState = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketState");
          final int _cursorIndexOfTicketholderName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketholderName");
          final int _cursorIndexOfCustomerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUuid");
          final int _cursorIndexOfRedemptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionUrl");
          final int _cursorIndexOfUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "usageCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfBundleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleIds");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfProductClass = CursorUtil.getColumnIndexOrThrow(_cursor, "productClass");
          final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketType");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeFormat");
          final int _cursorIndexOfValidPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "validPlaces");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTicketColor = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketColor");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDate");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfIsEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEvent");
          final int _cursorIndexOfDatesFinalized = CursorUtil.getColumnIndexOrThrow(_cursor, "datesFinalized");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfIsland = CursorUtil.getColumnIndexOrThrow(_cursor, "island");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final Te2Ticket _result;
          // Reads only the first row, building the ticket with the same nested null rules as
          // getTicketsByCustomerId.
          if(_cursor.moveToFirst()) {
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final Te2ProductDetails _tmpProductDetails;
            // Same all-thirteen-columns-NULL rule that decides whether the product details are
            // null.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfBundleIds) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfProductClass) && _cursor.isNull(_cursorIndexOfTicketType) && _cursor.isNull(_cursorIndexOfBarcodeFormat) && _cursor.isNull(_cursorIndexOfValidPlaces) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTicketColor) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfTerms)) {
              _tmpProductDetails = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpExternalId;
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              final ArrayList<String> _tmpBundleIds;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfBundleIds);
              _tmpBundleIds = StringConverter.fromString(_tmp);
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              final ArrayList<Te2CommerceImages> _tmpImages;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfImages);
              _tmpImages = TE2CommerceImageConverter.fromObject(_tmp_1);
              final String _tmpProductClass;
              _tmpProductClass = _cursor.getString(_cursorIndexOfProductClass);
              final String _tmpTicketType;
              _tmpTicketType = _cursor.getString(_cursorIndexOfTicketType);
              final String _tmpBarcodeFormat;
              _tmpBarcodeFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
              final ArrayList<String> _tmpValidPlaces;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfValidPlaces);
              _tmpValidPlaces = StringConverter.fromString(_tmp_2);
              final Te2Content _tmpContent;
              if (_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTicketColor) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfTerms)) {
                _tmpContent = null;
              } else {
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpTicketColor;
                _tmpTicketColor = _cursor.getString(_cursorIndexOfTicketColor);
                final String _tmpInstructions;
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                final String _tmpTerms;
                _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
                _tmpContent = new Te2Content(_tmpDescription,_tmpTicketColor,_tmpInstructions,_tmpTerms);
              }
              _tmpProductDetails = new Te2ProductDetails(_tmpId,_tmpExternalId,_tmpBundleIds,_tmpDisplayName,_tmpContent,_tmpImages,_tmpProductClass,_tmpTicketType,_tmpBarcodeFormat,_tmpValidPlaces);
            }
            final String _tmpPurchaseDate;
            _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
            final String _tmpBarcodeType;
            _tmpBarcodeType = _cursor.getString(_cursorIndexOfBarcodeType);
            final String _tmpBarcode;
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            final String _tmpTicketState;
            _tmpTicketState = _cursor.getString(_cursorIndexOfTicketState);
            final String _tmpTicketholderName;
            _tmpTicketholderName = _cursor.getString(_cursorIndexOfTicketholderName);
            final String _tmpCustomerUuid;
            _tmpCustomerUuid = _cursor.getString(_cursorIndexOfCustomerUuid);
            final String _tmpRedemptionUrl;
            _tmpRedemptionUrl = _cursor.getString(_cursorIndexOfRedemptionUrl);
            final int _tmpUsageCount;
            _tmpUsageCount = _cursor.getInt(_cursorIndexOfUsageCount);
            final Te2ValidityWindow _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfMaxDate) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfIsEvent) && _cursor.isNull(_cursorIndexOfDatesFinalized)) {
              _tmpValidity = null;
            } else {
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMaxDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfMaxDate);
              }
              final Date _tmpMaxDate;
              _tmpMaxDate = DateConverter.fromTimestamp(_tmp_3);
              final String _tmpStartDateTime;
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
              final String _tmpEndDateTime;
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
              final Boolean _tmpIsEvent;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsEvent)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsEvent);
              }
              _tmpIsEvent = _tmp_4 == null ? null : _tmp_4 != 0;
              final Boolean _tmpDatesFinalized;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDatesFinalized)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfDatesFinalized);
              }
              _tmpDatesFinalized = _tmp_5 == null ? null : _tmp_5 != 0;
              _tmpValidity = new Te2ValidityWindow(_tmpStartDate,_tmpEndDate,_tmpMaxDate,_tmpStartDateTime,_tmpEndDateTime,_tmpIsEvent,_tmpDatesFinalized);
            }
            final TicketHolderDetails _tmpTicketHolderDetails;
            if (_cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfIsland) && _cursor.isNull(_cursorIndexOfFilename)) {
              _tmpTicketHolderDetails = null;
            } else {
              final PhotoRef _tmpPhotoRef;
              if (_cursor.isNull(_cursorIndexOfVendor) && _cursor.isNull(_cursorIndexOfIsland) && _cursor.isNull(_cursorIndexOfFilename)) {
                _tmpPhotoRef = null;
              } else {
                final String _tmpVendor;
                _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
                final String _tmpIsland;
                _tmpIsland = _cursor.getString(_cursorIndexOfIsland);
                final String _tmpFilename;
                _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
                _tmpPhotoRef = new PhotoRef(_tmpVendor,_tmpIsland,_tmpFilename);
              }
              _tmpTicketHolderDetails = new TicketHolderDetails(_tmpPhotoRef);
            }
            // Argument order must match the Te2Ticket constructor, exactly as in the list mapping.
            _result = new Te2Ticket(_tmpTicketId,_tmpOrderId,_tmpProductId,_tmpProductDetails,_tmpPurchaseDate,_tmpBarcodeType,_tmpBarcode,_tmpTicketState,_tmpTicketholderName,_tmpCustomerUuid,_tmpRedemptionUrl,_tmpUsageCount,_tmpValidity,_tmpTicketHolderDetails);
          } else {
            // An empty cursor makes the LiveData value null, so observers must handle a missing
            // ticket.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor on both the found and not-found paths.
          _cursor.close();
        }
      }

      // Releases the bound query once this Callable is collected, matching the list query's
      // lifecycle.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
