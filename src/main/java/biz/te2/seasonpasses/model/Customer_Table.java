/*
 * Maps Customer objects to the `Customer` SQLite table for the ORM. It declares the six columns as
 * typed properties, supplies the SQL for create, insert, update and delete, binds model values to
 * those statements, and loads them back from a cursor. beldaVexId is stored as season_pass_id.
 * Name, phone and imageSource go through the model's getters and setters, because those fields are
 * private. The images list is never stored, so only imageSource survives a round trip. Rows are
 * identified by the auto-incremented id, which SQLite assigns on the id-less insert and
 * updateAutoIncrement copies into the model.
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

public final class Customer_Table extends ModelAdapter<Customer> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(Customer.class, "id");

  public static final Property<Long> season_pass_id = new Property<>(Customer.class, "season_pass_id");

  public static final Property<String> firstName = new Property<>(Customer.class, "firstName");

  public static final Property<String> lastName = new Property<>(Customer.class, "lastName");

  public static final Property<String> phone = new Property<>(Customer.class, "phone");

  public static final Property<String> imageSource = new Property<>(Customer.class, "imageSource");

  /**
   * Same column order as the creation query and the compiled six-column insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,season_pass_id,firstName,lastName,phone,imageSource};

  public Customer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Customer> getModelClass() {
    return Customer.class;
  }

  @Override
  public final Customer newInstance() {
    return new Customer();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are wrapped in backticks, so "phone" and "`phone`" both resolve to the phone
    // property. Unknown names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`season_pass_id`": {
        return season_pass_id;
      }
      case "`firstName`": {
        return firstName;
      }
      case "`lastName`": {
        return lastName;
      }
      case "`phone`": {
        return phone;
      }
      case "`imageSource`": {
        return imageSource;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Customer model, Number id) {
    // The generated key comes back as a Number and is narrowed to long to fill the model's id.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Customer model) {
    return model.id;
  }

  @Override
  public final ModelSaver<Customer> createSingleModelSaver() {
    // Works with the id-less insert query and updateAutoIncrement, so a new customer gets its id
    // from SQLite.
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
  public final void bindToInsertValues(ContentValues contentValues, Customer model) {
    // id is left out here, matching the five-column insert query. imageSource is whatever
    // Customer.save copied from the first image, or null if nothing set it.
    contentValues.put("`season_pass_id`", model.beldaVexId);
    contentValues.put("`firstName`", model.getFirstName());
    contentValues.put("`lastName`", model.getLastName());
    contentValues.put("`phone`", model.getPhone());
    contentValues.put("`imageSource`", model.getImageSource());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Customer model) {
    // id goes first, then the insert values are reused, so both paths bind the same non-key
    // fields.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Customer model, int start) {
    // Positions are offset by start: with start 1, beldaVexId binds at 2 after id at 1, matching
    // the six-column compiled insert.
    statement.bindLong(1 + start, model.beldaVexId);
    statement.bindStringOrNull(2 + start, model.getFirstName());
    statement.bindStringOrNull(3 + start, model.getLastName());
    statement.bindStringOrNull(4 + start, model.getPhone());
    statement.bindStringOrNull(5 + start, model.getImageSource());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Customer model) {
    // Fills the compiled insert: id takes position 1, and start 1 shifts the other five fields to
    // positions 2 through 6.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Customer model) {
    // The id is bound twice. For a model with id 3, positions 1 and 7 both get 3, giving SET
    // `id`=3 … WHERE `id`=3, so the matched row keeps its key while the other five columns are
    // rewritten.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.beldaVexId);
    statement.bindStringOrNull(3, model.getFirstName());
    statement.bindStringOrNull(4, model.getLastName());
    statement.bindStringOrNull(5, model.getPhone());
    statement.bindStringOrNull(6, model.getImageSource());
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Customer model) {
    // Deletes by primary key alone.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Customer model) {
    // Missing or null columns fall back to the cursor's defaults. The images list stays unset, so
    // getImage later falls back to the loaded imageSource.
    model.id = cursor.getLongOrDefault("id");
    model.beldaVexId = cursor.getLongOrDefault("season_pass_id");
    model.setFirstName(cursor.getStringOrDefault("firstName"));
    model.setLastName(cursor.getStringOrDefault("lastName"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setImageSource(cursor.getStringOrDefault("imageSource"));
  }

  @Override
  public final boolean exists(Customer model, DatabaseWrapper wrapper) {
    // A model whose id is 0 has never been inserted, so this returns false without a query.
    // Otherwise it counts rows with a matching id.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Customer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Customer model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on an existing table. season_pass_id is a plain INTEGER
    // with no foreign-key constraint.
    return "CREATE TABLE IF NOT EXISTS `Customer`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `season_pass_id` INTEGER, `firstName` TEXT, `lastName` TEXT, `phone` TEXT, `imageSource` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Customer`(`season_pass_id`,`firstName`,`lastName`,`phone`,`imageSource`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Customer`(`id`,`season_pass_id`,`firstName`,`lastName`,`phone`,`imageSource`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE placeholder is the seventh, after the six SET values.
    return "UPDATE `Customer` SET `id`=?,`season_pass_id`=?,`firstName`=?,`lastName`=?,`phone`=?,`imageSource`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Customer` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can go straight into generated SQL.
    return "`Customer`";
  }
}
