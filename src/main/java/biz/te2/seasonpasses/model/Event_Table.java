/*
 * Maps Event to the `Event` table through DBFlow. It has five columns: id (the primary key),
 * title, description, mapId and mapVersion. Each place that lists the columns uses the same order:
 * ALL_COLUMN_PROPERTIES, the insert and update bindings, and the SQL strings. A column added or
 * moved in one place must change in all of them. Deleting an event also deletes its detail rows.
 * Save, insert and update only hand the call on to the base adapter.
 */
package biz.te2.seasonpasses.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Event_Table extends ModelAdapter<Event> {
  /**
   * Primary Key
   */
  public final static Property<String> id = new Property<String>(Event.class, "id");

  public final static Property<String> title = new Property<String>(Event.class, "title");

  public final static Property<String> description = new Property<String>(Event.class, "description");

  public final static Property<String> mapId = new Property<String>(Event.class, "mapId");

  public final static Property<Integer> mapVersion = new Property<Integer>(Event.class, "mapVersion");

  /**
   * The order here matches the insert placeholder order.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,description,mapId,mapVersion};

  public Event_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Event> getModelClass() {
    return Event.class;
  }

  @Override
  public final Event newInstance() {
    return new Event();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "id" and "`id`" reach the same case. Any name outside these five
    // columns throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`mapId`": {
        return mapId;
      }
      case "`mapVersion`": {
        return mapVersion;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Event model) {
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`description`", model.description);
    values.put("`mapId`", model.mapId);
    values.put("`mapVersion`", model.mapVersion);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Event model,
      int start) {
    // The start offset shifts every index, so the same binding works when earlier placeholders
    // come first. With start 0, id goes to 1 and mapVersion to 5.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.description);
    statement.bindStringOrNull(4 + start, model.mapId);
    // The int mapVersion is bound as a long for the INTEGER column.
    statement.bindLong(5 + start, model.mapVersion);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Event model) {
    // Indices 1 to 5 fill the SET list and index 6 fills the WHERE id. Both come from model.id, so
    // the row that matches is the one already keyed by the current id.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.title);
    statement.bindStringOrNull(3, model.description);
    statement.bindStringOrNull(4, model.mapId);
    statement.bindLong(5, model.mapVersion);
    statement.bindStringOrNull(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Event model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Event model) {
    // Reads the columns back by name, so the cursor's column order does not matter.
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.description = cursor.getStringOrDefault("description");
    model.mapId = cursor.getStringOrDefault("mapId");
    model.mapVersion = cursor.getIntOrDefault("mapVersion");
  }

  @Override
  public final boolean exists(Event model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary key clause. Any count above zero means the model exists.
    return SQLite.selectCountOf()
    .from(Event.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Event model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is id alone, so two events with the same id are one row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean delete(Event model) {
    // The event row is deleted first. getDetails may then query by event_id, so details that were
    // never loaded in memory are still found and removed. Clearing the field makes a later
    // getDetails go back to the database. The result reports only the event row's delete.
    boolean successful = super.delete(model);
    if (model.getDetails() != null) {
      FlowManager.getModelAdapter(Detail.class).deleteAll(model.getDetails());
    }
    model.details = null;
    return successful;
  }

  @Override
  public final boolean delete(Event model, DatabaseWrapper wrapper) {
    // The same cascade, but the detail deletes run on the given wrapper.
    boolean successful = super.delete(model,wrapper);
    if (model.getDetails() != null) {
      FlowManager.getModelAdapter(Detail.class).deleteAll(model.getDetails(),wrapper);
    }
    model.details = null;
    return successful;
  }

  @Override
  public final boolean save(Event model) {
    boolean successful = super.save(model);
    return successful;
  }

  @Override
  public final long insert(Event model) {
    long successful = super.insert(model);
    return successful;
  }

  @Override
  public final boolean update(Event model) {
    boolean successful = super.update(model);
    return successful;
  }

  @Override
  public final boolean save(Event model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model,wrapper);
    return successful;
  }

  @Override
  public final long insert(Event model, DatabaseWrapper wrapper) {
    long successful = super.insert(model,wrapper);
    return successful;
  }

  @Override
  public final boolean update(Event model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model,wrapper);
    return successful;
  }

  /**
   * Gets the compiled statement query
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Event`(`id`,`title`,`description`,`mapId`,`mapVersion`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps an existing table and its rows when creation runs again.
    return "CREATE TABLE IF NOT EXISTS `Event`(`id` TEXT, `title` TEXT, `description` TEXT, `mapId` TEXT, `mapVersion` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * Gets the delete statement query
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Event` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
      return "`Event`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Updates every column, id included, for the row found by the WHERE id.
    return "UPDATE `Event` SET `id`=?,`title`=?,`description`=?,`mapId`=?,`mapVersion`=? WHERE `id`=?";
  }
}
