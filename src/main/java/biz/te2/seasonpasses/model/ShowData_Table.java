/*
 * Maps ShowData objects to the `ShowData` table for DBFlow. Its three text columns are keyed by a
 * string id the caller supplies, because nothing in the table assigns one. The bind methods copy
 * id, title and description into statement parameters or ContentValues without conversion, and
 * loadFromCursor copies them back by column name. Exists, update and delete locate rows by id
 * through getPrimaryConditionClause.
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

public final class ShowData_Table extends ModelAdapter<ShowData> {

    public ShowData_Table(DatabaseDefinition databasedefinition) {
        super(databasedefinition);
    }

    public final Class<ShowData> getModelClass() {
        return ShowData.class;
    }

    public final ShowData newInstance() {
        return new ShowData();
    }

    /**
     * quoteIfNeeded lets bare and backticked names match the same case; anything other than these
     * three columns throws IllegalArgumentException.
     */
    public final Property getProperty(String s) {
        String tmp = QueryBuilder.quoteIfNeeded(s);
        switch (tmp) {
            case "`title`":
                return title;
            case "`description`":
                return description;
            case "`id`":
                return id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * The id is part of every insert, so the compiled statement and bindToInsertStatement both
     * start with it.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ShowData`(`id`,`title`,`description`) VALUES (?,?,?)";
    }

    public final String getCreationQuery() {
        // The key is TEXT and declared through a separate PRIMARY KEY clause, so SQLite never
        // generates it and two rows cannot share the same id.
        return "CREATE TABLE IF NOT EXISTS `ShowData`(`id` TEXT, `title` TEXT, `description` TEXT, PRIMARY KEY(`id`))";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Writes all three columns including id, since the caller's id is the row key.
     */
    public final void bindToInsertValues(ContentValues contentvalues, ShowData showdata) {
        contentvalues.put("`id`", showdata.id);
        contentvalues.put("`title`", showdata.title);
        contentvalues.put("`description`", showdata.description);
    }

    /**
     * With offset i = 0 the three values fill the three placeholders of the compiled insert, in
     * id, title, description order.
     */
    public final void bindToInsertStatement(DatabaseStatement databasestatement, ShowData showdata, int i) {
        databasestatement.bindStringOrNull(1 + i, showdata.id);
        databasestatement.bindStringOrNull(2 + i, showdata.title);
        databasestatement.bindStringOrNull(3 + i, showdata.description);
    }

    /**
     * Index 4 is the WHERE id. Binding the same field there and at index 1 means an update
     * rewrites title and description of the row with this id and leaves its key unchanged.
     */
    public final void bindToUpdateStatement(DatabaseStatement databasestatement, ShowData showdata) {
        databasestatement.bindStringOrNull(1, showdata.id);
        databasestatement.bindStringOrNull(2, showdata.title);
        databasestatement.bindStringOrNull(3, showdata.description);
        databasestatement.bindStringOrNull(4, showdata.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement databasestatement, ShowData showdata) {
        databasestatement.bindStringOrNull(1, showdata.id);
    }

    /**
     * All three fields are read from string columns by name, so a missing or NULL column falls
     * back to the cursor's string default.
     */
    public final void loadFromCursor(FlowCursor flowcursor, ShowData showdata) {
        showdata.id = flowcursor.getStringOrDefault("id");
        showdata.title = flowcursor.getStringOrDefault("title");
        showdata.description = flowcursor.getStringOrDefault("description");
    }

    /**
     * Unlike BeldaVex there is no id guard, so every call queries the table, including for a
     * null id.
     */
    public final boolean exists(ShowData showdata, DatabaseWrapper databasewrapper) {
        return SQLite.selectCountOf().from(ShowData.class).where(getPrimaryConditionClause(showdata)).hasData(databasewrapper);
    }

    /**
     * Equality on id alone is the row identity used by exists, update and delete.
     */
    public final OperatorGroup getPrimaryConditionClause(ShowData showdata) {
        OperatorGroup operatorgroup = OperatorGroup.clause();
        operatorgroup.and(id.eq(showdata.id));
        return operatorgroup;
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ShowData` SET `id`=?,`title`=?,`description`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ShowData` WHERE `id`=?";
    }

    public final String getTableName() {
        return "`ShowData`";
    }

    /**
     * Plain String properties, so no type converter is involved for any of the three columns.
     */
    public static final Property<String> id = new Property<>(biz.te2.seasonpasses.model.ShowData.class, "id");
    public static final Property<String> title = new Property<>(biz.te2.seasonpasses.model.ShowData.class, "title");
    public static final Property<String> description = new Property<>(biz.te2.seasonpasses.model.ShowData.class, "description");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            id, title, description
    };

}
