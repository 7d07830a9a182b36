/*
 * Maps Barcode objects to the `Barcode` SQLite table for the ORM. It declares the four columns as
 * typed properties, supplies the SQL for create, insert, update and delete, and binds model fields
 * to those statements' placeholders or reads them back from a cursor. The model's beldaVexId field
 * is stored in the season_pass_id column. Row identity is the auto-incremented id:
 * getInsertStatementQuery leaves it out so SQLite assigns it, updateAutoIncrement writes the new
 * value back, and update, delete and exists all match on it.
 */
package biz.te2.seasonpasses.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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

public final class Barcode_Table extends ModelAdapter<Barcode> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(Barcode.class, "id");

  public static final Property<Long> season_pass_id = new Property<>(Barcode.class, "season_pass_id");

  public static final Property<String> format = new Property<>(Barcode.class, "format");

  public static final Property<String> data = new Property<>(Barcode.class, "data");

  /**
   * Same column order as the creation query and the compiled four-column insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,season_pass_id,format,data};

  public Barcode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Barcode> getModelClass() {
    return Barcode.class;
  }

  @Override
  public final Barcode newInstance() {
    return new Barcode();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are wrapped in backticks, so "data" and "`data`" both resolve to the data
    // property. Any other name, such as another table's column, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`season_pass_id`": {
        return season_pass_id;
      }
      case "`format`": {
        return format;
      }
      case "`data`": {
        return data;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Barcode model, Number id) {
    // The generated key comes back as a Number and is narrowed to long to fill the model's id.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Barcode model) {
    return model.id;
  }

  @Override
  public final ModelSaver<Barcode> createSingleModelSaver() {
    // Pairs with the id-less insert query and updateAutoIncrement, so new rows get their id from
    // SQLite.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Barcode model) {
    // id is left out here, matching the three-column insert query. season_pass_id takes its value
    // from beldaVexId.
    contentValues.put("`season_pass_id`", model.beldaVexId);
    contentValues.put("`format`", model.format);
    contentValues.put("`data`", model.data);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Barcode model) {
    // The full set puts id first and then reuses the insert values, so both paths bind the same
    // non-key fields.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Barcode model, int start) {
    // Positions are offset by start: with start 1, beldaVexId binds at 2 after id at 1, matching
    // the four-column compiled insert.
    statement.bindLong(1 + start, model.beldaVexId);
    statement.bindStringOrNull(2 + start, model.format);
    statement.bindStringOrNull(3 + start, model.data);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Barcode model) {
    // Fills the compiled insert: id takes position 1, and start 1 shifts the other fields to 2
    // through 4.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Barcode model) {
    // The id is bound twice. For a model with id 7, positions 1 and 5 both get 7, giving SET
    // `id`=7 … WHERE `id`=7, so the row is matched and its key stays the same.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.beldaVexId);
    statement.bindStringOrNull(3, model.format);
    statement.bindStringOrNull(4, model.data);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Barcode model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Barcode model) {
    // Missing or null columns fall back to the cursor's defaults instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.beldaVexId = cursor.getLongOrDefault("season_pass_id");
    model.format = cursor.getStringOrDefault("format");
    model.data = cursor.getStringOrDefault("data");
  }

  @Override
  public final boolean exists(Barcode model, DatabaseWrapper wrapper) {
    // A model with id 0 has never been inserted, so this returns false without querying. For id 7
    // it counts rows WHERE `id`=7.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Barcode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Barcode model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already present. With AUTOINCREMENT, ids
    // of deleted rows are not reused.
    return "CREATE TABLE IF NOT EXISTS `Barcode`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `season_pass_id` INTEGER, `format` TEXT, `data` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Barcode`(`season_pass_id`,`format`,`data`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Barcode`(`id`,`season_pass_id`,`format`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Barcode` SET `id`=?,`season_pass_id`=?,`format`=?,`data`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Barcode` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can go straight into generated SQL.
    return "`Barcode`";
  }
}
