/*
 * Maps Detail objects to the `Detail` SQLite table for DBFlow. It declares one Property per
 * column, binds model fields into the insert, update and delete statements in the exact column
 * order of its SQL strings, and rebuilds models from cursors. dbId is an auto-increment primary
 * key written back after insert, and inserts use INSERT OR REPLACE. The event reference is stored
 * as event_id, a foreign key to the Event table that cascades deletes, and is resolved by a
 * separate query when a row is loaded; the images list is not stored.
 */
package biz.te2.seasonpasses.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class Detail_Table extends ModelAdapter<Detail> {
  /**
   * Primary Key
   **/
  public static final Property<Long> dbId = new Property<>(Detail.class, "dbId");

  public static final Property<String> imageSource = new Property<>(Detail.class, "imageSource");

  public static final Property<String> event_id = new Property<>(Detail.class, "event_id");

  public static final Property<String> id = new Property<>(Detail.class, "id");

  public static final Property<String> parent_id = new Property<>(Detail.class, "parent_id");

  public static final Property<String> label = new Property<>(Detail.class, "label");

  public static final Property<String> description = new Property<>(Detail.class, "description");

  /**
   * Order matches the column order of the creation and compiled statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{dbId,imageSource,event_id,id,parent_id,label,description};

  public Detail_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Detail> getModelClass() {
    return Detail.class;
  }

  @Override
  public final Detail newInstance() {
    return new Detail();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both plain and backtick-quoted names match the cases below; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`dbId`": {
        return dbId;
      }
      case "`imageSource`": {
        return imageSource;
      }
      case "`event_id`": {
        return event_id;
      }
      case "`id`": {
        return id;
      }
      case "`parent_id`": {
        return parent_id;
      }
      case "`label`": {
        return label;
      }
      case "`description`": {
        return description;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Detail model, Number id) {
    // Stores the row id SQLite generated on insert back into the model, so later updates and
    // deletes target that row.
    model.dbId = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Detail model) {
    return model.dbId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "dbId";
  }

  @Override
  public final ModelSaver<Detail> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Detail>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Detail model) {
    values.put("`imageSource`", model.imageSource);
    // A null event writes SQL NULL; otherwise only the event's id is stored.
    if (model.event != null) {
      values.put("`event_id`", model.event.id);
    } else {
      values.putNull("`event_id`");
    }
    // id, label and description go through the null-to-empty getters, so these columns hold an
    // empty string in place of NULL, while parent_id can still be NULL.
    values.put("`id`", model.getId());
    values.put("`parent_id`", model.getParentId());
    values.put("`label`", model.getLabel());
    values.put("`description`", model.getDescription());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Detail model) {
    // Full-row form with the primary key included, built on top of the insert values.
    values.put("`dbId`", model.dbId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Detail model, int start) {
    // Positions are offsets from start: start + 1 to start + 6 follow the insert column order
    // imageSource, event_id, id, parent_id, label, description; with start 1 from bindToStatement
    // they fill slots 2 to 7 after dbId.
    statement.bindStringOrNull(start + 1, model.imageSource);
    if (model.event != null) {
      statement.bindStringOrNull(start + 2, model.event.id);
    } else {
      statement.bindNull(start + 2);
    }
    statement.bindStringOrNull(start + 3, model.getId());
    statement.bindStringOrNull(start + 4, model.getParentId());
    statement.bindStringOrNull(start + 5, model.getLabel());
    statement.bindStringOrNull(start + 6, model.getDescription());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Detail model) {
    statement.bindLong(1, model.dbId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Detail model) {
    // Fills the update query's eight placeholders: dbId at 1 for SET and again at 8 for the WHERE
    // clause, with the other columns at 2 to 7.
    statement.bindLong(1, model.dbId);
    statement.bindStringOrNull(2, model.imageSource);
    if (model.event != null) {
      statement.bindStringOrNull(3, model.event.id);
    } else {
      statement.bindNull(3);
    }
    statement.bindStringOrNull(4, model.getId());
    statement.bindStringOrNull(5, model.getParentId());
    statement.bindStringOrNull(6, model.getLabel());
    statement.bindStringOrNull(7, model.getDescription());
    statement.bindLong(8, model.dbId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Detail model) {
    statement.bindLong(1, model.dbId);
  }

  @Override
  public final boolean exists(Detail model, DatabaseWrapper wrapper) {
    // An unsaved model has dbId 0, so the count query is skipped and false is returned; a positive
    // dbId is checked against the table.
    return model.dbId > 0 && SQLite.selectCountOf()
    .from(Detail.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Detail model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(dbId.eq(model.dbId));
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`Detail`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This compiled form includes dbId and matches bindToStatement; the insert query below omits
    // dbId so SQLite assigns the key, and matches bindToInsertStatement.
    return "INSERT OR REPLACE INTO `Detail`(`dbId`,`imageSource`,`event_id`,`id`,`parent_id`,`label`,`description`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Detail` WHERE `dbId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `Detail`(`imageSource`,`event_id`,`id`,`parent_id`,`label`,`description`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Detail` SET `dbId`=?,`imageSource`=?,`event_id`=?,`id`=?,`parent_id`=?,`label`=?,`description`=? WHERE `dbId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Deleting an Event row removes its Detail rows through ON DELETE CASCADE; the Event table
    // name is looked up each time this is called.
    return "CREATE TABLE IF NOT EXISTS `Detail`(`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `imageSource` TEXT, `event_id` TEXT, `id` TEXT, `parent_id` TEXT, `label` TEXT, `description` TEXT, FOREIGN KEY(`event_id`) REFERENCES " + FlowManager.getTableName(Event.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Detail model) {
    model.dbId = cursor.getLongOrDefault("dbId");
    model.imageSource = cursor.getStringOrDefault("imageSource");
    int index_event = cursor.getColumnIndex("event_id");
    if(index_event != -1 && !cursor.isNull(index_event)) {
      // Each row that has an event_id runs its own query for the Event, so loading N such rows
      // issues N extra queries; a missing column or NULL value leaves event null.
      model.event = SQLite.select()
      .from(Event.class)
      .where(Event_Table.id.eq(cursor.getString(index_event)))
      .querySingle();
    } else {
      model.event = null;
    }
    // Setters are used here, so parentId comes from its own column and not from the loaded event;
    // images is never set, so getImage returns the stored imageSource.
    model.setId(cursor.getStringOrDefault("id"));
    model.setParentId(cursor.getStringOrDefault("parent_id"));
    model.setLabel(cursor.getStringOrDefault("label"));
    model.setDescription(cursor.getStringOrDefault("description"));
  }
}
