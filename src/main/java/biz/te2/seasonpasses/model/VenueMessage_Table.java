/*
 * Maps VenueMessage objects to the VenueMessage SQLite table for DBFlow, keyed by messageKey. The
 * bind methods copy model fields into the positional parameters of the INSERT, UPDATE and DELETE
 * statements returned further down, so each bind order must match its query's placeholder order.
 * loadFromCursor does the reverse on reads, and exists and getPrimaryConditionClause identify a
 * row by messageKey alone.
 */
package biz.te2.seasonpasses.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class VenueMessage_Table extends ModelAdapter<VenueMessage> {
  /**
   * Primary Key
   */
  public static final Property<String> messageKey = new Property<String>(VenueMessage.class, "messageKey");

  public static final Property<String> messageValue = new Property<String>(VenueMessage.class, "messageValue");

  /**
   * The column order here, messageKey then messageValue, is the same order the insert binding and
   * the INSERT query use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{messageKey,messageValue};

  public VenueMessage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VenueMessage> getModelClass() {
    return VenueMessage.class;
  }

  @Override
  public final VenueMessage newInstance() {
    return new VenueMessage();
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks to an unquoted name, so getProperty("messageValue") and
    // getProperty("`messageValue`") both reach the second case.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`messageKey`": {
        return messageKey;
      }
      case "`messageValue`": {
        return messageValue;
      }
      default:
        // Any other column name is rejected with an exception rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VenueMessage model) {
    values.put("`messageKey`", model.messageKey != null ? model.messageKey : null);
    values.put("`messageValue`", model.messageValue != null ? model.messageValue : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VenueMessage model,
      int start) {
    // start shifts both slots so these parameters can follow earlier ones. With start 0,
    // messageKey fills slot 1 and messageValue fills slot 2, matching the INSERT query.
    statement.bindStringOrNull(1 + start, model.messageKey != null ? model.messageKey : null);
    statement.bindStringOrNull(2 + start, model.messageValue != null ? model.messageValue : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VenueMessage model) {
    // Slots 1 and 2 are the SET values and slot 3 is the WHERE key; binding messageKey to both
    // matches the row by its current key.
    statement.bindStringOrNull(1, model.messageKey != null ? model.messageKey : null);
    statement.bindStringOrNull(2, model.messageValue != null ? model.messageValue : null);
    statement.bindStringOrNull(3, model.messageKey != null ? model.messageKey : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VenueMessage model) {
    statement.bindStringOrNull(1, model.messageKey != null ? model.messageKey : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VenueMessage model) {
    model.messageKey = cursor.getStringOrDefault("messageKey");
    model.messageValue = cursor.getStringOrDefault("messageValue");
  }

  @Override
  public final boolean exists(VenueMessage model, DatabaseWrapper wrapper) {
    // Counts the rows matching the primary-key clause and returns true when one has this
    // messageKey.
    return SQLite.selectCountOf()
    .from(VenueMessage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VenueMessage model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(messageKey.eq(model.messageKey));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VenueMessage`(`messageKey`,`messageValue`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key keeps at most one row per messageKey, and IF NOT EXISTS lets the statement
    // rerun without error.
    return "CREATE TABLE IF NOT EXISTS `VenueMessage`(`messageKey` TEXT, `messageValue` TEXT, PRIMARY KEY(`messageKey`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VenueMessage` WHERE `messageKey`=?";
  }

  @Override
  public final String getTableName() {
    return "`VenueMessage`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VenueMessage` SET `messageKey`=?,`messageValue`=? WHERE `messageKey`=?";
  }
}
