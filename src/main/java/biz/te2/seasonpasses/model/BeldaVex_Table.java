/*
 * Maps BeldaVex objects to rows of the `BeldaVex` SQLite table for DBFlow. The creation query
 * defines eight columns, the bind methods copy model fields into statement parameters or
 * ContentValues, and loadFromCursor copies a row back into a model. Dates pass through the
 * DateTimeConverter taken from the DatabaseHolder in the constructor, season types are stored as
 * enum names and isNew as 0 or 1, so every write path and the read path must use the same
 * encoding. The id column auto-increments: an insert that leaves id out lets SQLite assign one,
 * updateAutoIncrement writes it back, and exists, update and delete all key on that id.
 */
package biz.te2.seasonpasses.model;

import android.content.ContentValues;

import biz.te2.seasonpasses.database.converters.DateTimeConverter;
import biz.te2.seasonpasses.model.enums.SeasonType;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import org.joda.time.DateTime;

/**
 * DBFlow adapter mapping BeldaVex to the `BeldaVex` table; column order in every statement
 * below must match the bind indexes used for it.
 */
public final class BeldaVex_Table extends ModelAdapter<BeldaVex> {

    /**
     * The converter is kept in an instance field, and the static date property below reaches it
     * through the adapter instance FlowManager holds for BeldaVex, so that property relies on this
     * adapter being the registered one.
     */
    public BeldaVex_Table(DatabaseHolder databaseholder, DatabaseDefinition databasedefinition) {
        super(databasedefinition);
        global_typeConverterDateTimeConverter = (DateTimeConverter)databaseholder.getTypeConverterForClass(org.joda.time.DateTime.class);
    }

    public final Class<BeldaVex> getModelClass() {
        return BeldaVex.class;
    }

    public final BeldaVex newInstance() {
        return new BeldaVex();
    }

    /**
     * quoteIfNeeded wraps a bare name in backticks, so "visitCount" and "`visitCount`" reach the
     * same case; any name that is not one of the eight columns, including one from another table,
     * throws IllegalArgumentException.
     */
    public final Property getProperty(String s) {
        String tmp = QueryBuilder.quoteIfNeeded(s);
		switch (tmp) {
			case "`isNew`":
				return isNew;

			case "`date`":
				return date;

			case "`seasonType`":
				return seasonType;

			case "`ticketType`":
				return ticketType;

			case "`addOnType`":
				return addOnType;

			case "`id`":
				return id;

			case "`passDescription`":
				return passDescription;

			case "`visitCount`":
				return visitCount;

			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
    }

    /**
     * Receives the row id SQLite assigned to a new row; longValue() turns whatever Number type
     * arrives into the long stored in the model.
     */
    public final void updateAutoIncrement(BeldaVex beldavex, Number number) {
        beldavex.id = number.longValue();
    }

    /**
     * An unsaved model reports 0 here, the same value exists treats as not stored.
     */
    public final Number getAutoIncrementingId(BeldaVex beldavex) {
        return Long.valueOf(beldavex.id);
    }

    /**
     * Binds all eight columns including id, in the order bindToStatement uses: id at index 1, then
     * date through addOnType at indexes 2 to 8.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BeldaVex`(`id`,`date`,`seasonType`,`ticketType`,`visitCount`,`passDescription`,`isNew`,`addOnType`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * `id` is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a key whenever an insert leaves
     * id out; the other columns carry no NOT NULL constraint, which matches the null bindings
     * below.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BeldaVex`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `seasonType` TEXT, `ticketType` TEXT, `visitCount` INTEGER, `passDescription` TEXT, `isNew` INTEGER, `addOnType` TEXT)";
    }

    /**
     * The auto-increment saver is the path through which the inserted row id comes back via
     * updateAutoIncrement.
     */
    public final ModelSaver<BeldaVex> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves id out so the row gets a fresh auto-incremented key. A null date or season type
     * becomes SQL NULL instead of going through the converter or name(), while visitCount and
     * isNew are always written, isNew as 1 or 0.
     */
    public final void bindToInsertValues(ContentValues contentvalues, BeldaVex beldavex) {
        contentvalues.put("`date`", beldavex.getDate() == null ? null : global_typeConverterDateTimeConverter.getDBValue(beldavex.getDate()));
        contentvalues.put("`seasonType`", beldavex.getSeasonType() == null ? null : beldavex.getSeasonType().name());
        contentvalues.put("`ticketType`", beldavex.getTicketType());
        contentvalues.put("`visitCount`", Integer.valueOf(beldavex.getVisitCount()));
        contentvalues.put("`passDescription`", beldavex.passDescription);
        contentvalues.put("`isNew`", Integer.valueOf(beldavex.isNew ? 1 : 0));
        contentvalues.put("`addOnType`", beldavex.getAddOnType());
    }

    /**
     * Puts id first and then reuses the insert values, so the ContentValues end up holding all
     * eight columns.
     */
    public final void bindToContentValues(ContentValues contentvalues, BeldaVex beldavex) {
        contentvalues.put("`id`", Long.valueOf(beldavex.id));
        bindToInsertValues(contentvalues, beldavex);
    }

    /**
     * The offset i shifts every index. With i = 0 the seven values fill the seven placeholders of
     * getInsertStatementQuery; with i = 1 they fill placeholders 2 to 8 of the compiled statement,
     * after id. The encoding here must stay identical to bindToInsertValues and
     * bindToUpdateStatement.
     */
    public final void bindToInsertStatement(DatabaseStatement databasestatement, BeldaVex beldavex, int i) {
        databasestatement.bindStringOrNull(1 + i, beldavex.getDate() == null ? null : global_typeConverterDateTimeConverter.getDBValue(beldavex.getDate()));
        databasestatement.bindStringOrNull(2 + i, beldavex.getSeasonType() == null ? null : beldavex.getSeasonType().name());
        databasestatement.bindStringOrNull(3 + i, beldavex.getTicketType());
        databasestatement.bindLong(4 + i, beldavex.getVisitCount());
        databasestatement.bindStringOrNull(5 + i, beldavex.passDescription);
        databasestatement.bindLong(6 + i, beldavex.isNew ? 1L : 0L);
        databasestatement.bindStringOrNull(7 + i, beldavex.getAddOnType());
    }

    public final void bindToStatement(DatabaseStatement databasestatement, BeldaVex beldavex) {
        databasestatement.bindLong(1, beldavex.id);
        bindToInsertStatement(databasestatement, beldavex, 1);
    }

    /**
     * Nine placeholders: indexes 1 to 8 are the SET list of getUpdateStatementQuery and index 9 is
     * the WHERE id. Both id slots take the same field, so an update rewrites the row with the
     * model's current id and cannot move it to another key.
     */
    public final void bindToUpdateStatement(DatabaseStatement databasestatement, BeldaVex beldavex) {
        databasestatement.bindLong(1, beldavex.id);
        databasestatement.bindStringOrNull(2, beldavex.getDate() == null ? null : global_typeConverterDateTimeConverter.getDBValue(beldavex.getDate()));
        databasestatement.bindStringOrNull(3, beldavex.getSeasonType() == null ? null : beldavex.getSeasonType().name());
        databasestatement.bindStringOrNull(4, beldavex.getTicketType());
        databasestatement.bindLong(5, beldavex.getVisitCount());
        databasestatement.bindStringOrNull(6, beldavex.passDescription);
        databasestatement.bindLong(7, beldavex.isNew ? 1L : 0L);
        databasestatement.bindStringOrNull(8, beldavex.getAddOnType());
        databasestatement.bindLong(9, beldavex.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement databasestatement, BeldaVex beldavex) {
        databasestatement.bindLong(1, beldavex.id);
    }

    /**
     * Columns are looked up by name, so a cursor over a projection that omits some columns still
     * loads, and each absent column gets the same fallback as a NULL one.
     */
    public final void loadFromCursor(FlowCursor flowcursor, BeldaVex beldavex) {
        beldavex.id = flowcursor.getLongOrDefault("id");
        int i = flowcursor.getColumnIndex("date");
        // A missing or NULL date still goes through the converter with null, so the model gets
        // whatever the converter maps null to.
        if(i != -1 && !flowcursor.isNull(i))
            beldavex.setDate(global_typeConverterDateTimeConverter.getModelValue(flowcursor.getString(i)));
        else
            beldavex.setDate(global_typeConverterDateTimeConverter.getModelValue(null));
        i = flowcursor.getColumnIndex("seasonType");
        // The stored text is a constant name written by name(). A value that no longer matches any
        // SeasonType constant, for example after a rename, is caught and loaded as null instead of
        // failing the whole read.
        if(i != -1 && !flowcursor.isNull(i))
            try {
                beldavex.setSeasonType(SeasonType.valueOf(flowcursor.getString(i)));
            } catch (IllegalArgumentException illegalargumentexception) {
                beldavex.setSeasonType(null);
            }
        else
            beldavex.setSeasonType(null);
        beldavex.setTicketType(flowcursor.getStringOrDefault("ticketType"));
        beldavex.setVisitCount(flowcursor.getIntOrDefault("visitCount"));
        beldavex.passDescription = flowcursor.getStringOrDefault("passDescription");
        // isNew is stored as the integer 1 or 0 and read back by getBoolean; a missing or NULL
        // column gives false.
        i = flowcursor.getColumnIndex("isNew");
        if(i != -1 && !flowcursor.isNull(i))
            beldavex.isNew = flowcursor.getBoolean(i);
        else
            beldavex.isNew = false;
        beldavex.setAddOnType(flowcursor.getStringOrDefault("addOnType"));
    }

    /**
     * Short-circuits for an id of 0 or below, which is what an unsaved model carries, so only a
     * positive id costs a COUNT query.
     */
    public final boolean exists(BeldaVex beldavex, DatabaseWrapper databasewrapper) {
        return beldavex.id > 0L && SQLite.selectCountOf().from(BeldaVex.class).where(getPrimaryConditionClause(beldavex)).hasData(databasewrapper);
    }

    /**
     * The id alone identifies a row; exists, update and delete all locate rows through this
     * clause.
     */
    public final OperatorGroup getPrimaryConditionClause(BeldaVex beldavex) {
        OperatorGroup operatorgroup = OperatorGroup.clause();
        operatorgroup.and(id.eq(Long.valueOf(beldavex.id)));
        return operatorgroup;
    }

    /**
     * Same columns as the compiled statement minus id, so SQLite assigns the key; it pairs with
     * bindToInsertStatement at offset 0.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `BeldaVex`(`date`,`seasonType`,`ticketType`,`visitCount`,`passDescription`,`isNew`,`addOnType`) VALUES (?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `BeldaVex` SET `id`=?,`date`=?,`seasonType`=?,`ticketType`=?,`visitCount`=?,`passDescription`=?,`isNew`=?,`addOnType`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BeldaVex` WHERE `id`=?";
    }

    public final String getTableName() {
        return "`BeldaVex`";
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    private final DateTimeConverter global_typeConverterDateTimeConverter;
    public static final Property<Long> id = new Property<Long>(biz.te2.seasonpasses.model.BeldaVex.class, "id");
    /**
     * The getter resolves the converter through the adapter FlowManager holds for the class, so
     * DateTime values in date conditions are converted exactly as they are when bound.
     */
    public static final TypeConvertedProperty<String, DateTime> date = new TypeConvertedProperty<String, DateTime>(biz.te2.seasonpasses.model.BeldaVex.class, "date", true, new TypeConvertedProperty.TypeConverterGetter() {

        public final TypeConverter getTypeConverter(Class<?> class1) {
            return ((BeldaVex_Table)FlowManager.getInstanceAdapter(class1)).global_typeConverterDateTimeConverter;
        }
    });
    /**
     * String on the SQL side and SeasonType in the model, matching the name()/valueOf mapping used
     * when binding and loading.
     */
    public static final WrapperProperty<String, SeasonType> seasonType = new WrapperProperty<String, SeasonType>(biz.te2.seasonpasses.model.BeldaVex.class, "seasonType");
    public static final Property<String> ticketType = new Property<String>(biz.te2.seasonpasses.model.BeldaVex.class, "ticketType");
    public static final Property<Integer> visitCount = new Property<Integer>(biz.te2.seasonpasses.model.BeldaVex.class, "visitCount");
    public static final Property<String> passDescription = new Property<String>(biz.te2.seasonpasses.model.BeldaVex.class, "passDescription");
    public static final Property<Boolean> isNew = new Property<Boolean>(biz.te2.seasonpasses.model.BeldaVex.class, "isNew");
    public static final Property<String> addOnType = new Property<String>(biz.te2.seasonpasses.model.BeldaVex.class, "addOnType");
    /**
     * Listed in the same order as the columns of the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
        id, date, seasonType, ticketType, visitCount, passDescription, isNew, addOnType
    };

}
