/*
 * Maps PoiImage to the `PoiImage` table through DBFlow. It has six columns: id (the primary key),
 * poiId, height, width, resolution and src. The column order is shared by ALL_COLUMN_PROPERTIES,
 * the insert and update bindings and the SQL strings, so a change to one must be made in all of
 * them. Rows are found and deleted by id only, and no other table is touched on delete.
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

public final class PoiImage_Table extends ModelAdapter<PoiImage> {
  /**
   * Primary Key
   */
  public final static Property<String> id = new Property<String>(PoiImage.class, "id");

  public final static Property<String> poiId = new Property<String>(PoiImage.class, "poiId");

  public final static Property<Integer> height = new Property<Integer>(PoiImage.class, "height");

  public final static Property<Integer> width = new Property<Integer>(PoiImage.class, "width");

  public final static Property<String> resolution = new Property<String>(PoiImage.class, "resolution");

  public final static Property<String> src = new Property<String>(PoiImage.class, "src");

  /**
   * The order here matches the insert placeholder order.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,poiId,height,width,resolution,src};

  public PoiImage_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PoiImage> getModelClass() {
    return PoiImage.class;
  }

  @Override
  public final PoiImage newInstance() {
    return new PoiImage();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "src" and "`src`" match. Unknown names throw.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`poiId`": {
        return poiId;
      }
      case "`height`": {
        return height;
      }
      case "`width`": {
        return width;
      }
      case "`resolution`": {
        return resolution;
      }
      case "`src`": {
        return src;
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
  public final void bindToInsertValues(ContentValues values, PoiImage model) {
    values.put("`id`", model.id);
    values.put("`poiId`", model.poiId);
    values.put("`height`", model.height);
    values.put("`width`", model.width);
    values.put("`resolution`", model.resolution);
    values.put("`src`", model.src);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PoiImage model,
      int start) {
    // Each index is offset by start. With start 0, id goes to 1 and src to 6.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.poiId);
    // height and width are ints bound as longs for their INTEGER columns.
    statement.bindLong(3 + start, model.height);
    statement.bindLong(4 + start, model.width);
    statement.bindStringOrNull(5 + start, model.resolution);
    statement.bindStringOrNull(6 + start, model.src);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PoiImage model) {
    // Indices 1 to 6 fill the SET list and index 7 repeats model.id for the WHERE clause.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.poiId);
    statement.bindLong(3, model.height);
    statement.bindLong(4, model.width);
    statement.bindStringOrNull(5, model.resolution);
    statement.bindStringOrNull(6, model.src);
    statement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PoiImage model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PoiImage model) {
    // Reads columns by name, so the cursor's column order does not matter.
    model.id = cursor.getStringOrDefault("id");
    model.poiId = cursor.getStringOrDefault("poiId");
    model.height = cursor.getIntOrDefault("height");
    model.width = cursor.getIntOrDefault("width");
    model.resolution = cursor.getStringOrDefault("resolution");
    model.src = cursor.getStringOrDefault("src");
  }

  @Override
  public final boolean exists(PoiImage model, DatabaseWrapper wrapper) {
    // Any count above zero for this id means the image already has a row.
    return SQLite.selectCountOf()
    .from(PoiImage.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PoiImage model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is id alone, so images sharing an id under different poiId values collapse into one
    // row.
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Gets the compiled statement query
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PoiImage`(`id`,`poiId`,`height`,`width`,`resolution`,`src`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows in place. poiId is a plain TEXT column,
    // with no foreign key constraint.
    return "CREATE TABLE IF NOT EXISTS `PoiImage`(`id` TEXT, `poiId` TEXT, `height` INTEGER, `width` INTEGER, `resolution` TEXT, `src` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Gets the delete statement query
   */
  @Override
  public final String getDeleteStatementQuery() {
    // Deletes the single row keyed by the model's id.
    return "DELETE FROM `PoiImage` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
      return "`PoiImage`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Updates all six columns of the row found by the WHERE id.
    return "UPDATE `PoiImage` SET `id`=?,`poiId`=?,`height`=?,`width`=?,`resolution`=?,`src`=? WHERE `id`=?";
  }
}
