/*
 * Holds one season pass that Gson fills from JSON and DBFlow stores as a row. The customer and
 * barcode live in their own tables and are fetched by this pass's id the first time they are read
 * while still null. Add-ons are persisted only as one string column: save copies the first
 * add-on's value into it, and getAddOnType reads the in-memory list first, then that stored
 * string, then a localized "none" string. Delete removes the pass's barcode row before the pass
 * row itself.
 */
package biz.te2.seasonpasses.model;

import biz.te2.seasonpasses.R;
import biz.te2.seasonpasses.BeldaVexModule;
import biz.te2.seasonpasses.model.enums.AddOnType;
import biz.te2.seasonpasses.model.enums.SeasonType;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class BeldaVex extends BaseModel implements Serializable {

	long id;

    boolean isNew;

	@SerializedName("customer")
	Customer customer;

	private String addOnType;

	@SerializedName("addOns")
	private List<AddOnType> addOns;

	@SerializedName("barcode")
	Barcode barcode;

	@SerializedName("expirationDate")
	private DateTime date;

	@SerializedName("passDescription")
	String passDescription;

	@SerializedName("beldaVexType")
	private SeasonType seasonType;

	@SerializedName("ticketType")
	private String ticketType;

	@SerializedName("visitCount")
	private int visitCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setSeasonType(SeasonType seasonType) {
        this.seasonType = seasonType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setAddOns(List<AddOnType> addOns) {
        this.addOns = addOns;
    }

	public String getPassDescription() {
		return passDescription;
	}

	public void setPassDescription(String passDescription) {
		this.passDescription = passDescription;
	}

	public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }

	/**
	 * Lazy load: while customer is null, a single-row query matches season_pass_id to this pass's
	 * id. If no row exists the field stays null, so the query runs again on every later call.
	 */
	public Customer getCustomer() {
		 if (customer == null) {
			 customer = SQLite.select()
					 .from(Customer.class)
					 .where(Customer_Table.season_pass_id.is(id))
					 .querySingle();
		 }
		return customer;
	}

	public List<AddOnType> getAddOns() {
		return this.addOns;
	}

	/**
	 * Same lazy pattern as getCustomer; setBarcode or a Gson fill skips the query entirely.
	 */
	public Barcode getBarcode() {
		if (barcode == null) {
			barcode = new Select()
					.from(Barcode.class)
					.where(Barcode_Table.season_pass_id.is(id))
					.querySingle();
		}
		return barcode;
	}

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

	public DateTime getDate() {
		return this.date;
	}

	public SeasonType getSeasonType() {
		return this. seasonType;
	}

	public String getTicketType() {
		return this.ticketType;
	}

	public int getVisitCount() {
		return this.visitCount;
	}

    public boolean getIsNew() {
	    return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * Priority order: for a list [A, B] the result is A's value; with no list or an empty one, a
     * non-empty stored string wins; otherwise the "none" resource is read through the module
     * instance, so that instance must already exist.
     */
    public String getAddOnType() {
	    if (addOns != null && addOns.size() > 0)
	        return addOns.get(0).getValue();

	    if (addOnType != null && !addOnType.isEmpty())
	        return addOnType;

		return BeldaVexModule.Companion.getInstance().getContext().getString(R.string.none);
    }

    public void setAddOnType(String addOnType) {
        this.addOnType = addOnType;
    }

    @Override
	public boolean save() {
        // Only the first add-on reaches the column, so [A, B] is stored as A's value. A null or
        // empty list leaves any earlier addOnType untouched.
        if (addOns != null && addOns.size() > 0)
            addOnType = addOns.get(0).getValue();
		// Returns what the save reports.
		return super.save();
	}

	@Override
	public boolean delete() {
		// the barcode is loaded lazily, so it may not be set yet
		Barcode passBarcode = getBarcode();
		if (passBarcode != null)
			passBarcode.delete();
		super.delete();
		return true;
	}
}
