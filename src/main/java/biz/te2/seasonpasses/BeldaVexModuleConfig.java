/*
 * Serializable holder for a module's connection and identity settings: base URL, credentials,
 * venue and user ids. It is filled either by the public constructor, which leaves userId as an
 * empty string, or through the inner Builder, which writes the fields directly.
 */
package biz.te2.seasonpasses;

import java.io.Serializable;

public class BeldaVexModuleConfig implements Serializable
{
	private String userId = "";
	/**
	 * Used by the Builder to start with every field null except userId.
	 */
	private BeldaVexModuleConfig (){ }
	
	private String baseURL;
	private String authName;
	private String authPass;
	private String venueId;
	private String appUserId;

	public BeldaVexModuleConfig(String baseURL, String authName, String authPass, String venueId, String appUserId) {
        this.baseURL = baseURL;
        this.authName = authName;
        this.authPass = authPass;
        this.venueId = venueId;
        this.appUserId = appUserId;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public String getAuthName() {
        return authName;
    }

    public String getAuthPass() {
        return authPass;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppUserId() {
        return appUserId;
    }

    /**
     * userId is the only field that can change after construction outside the Builder.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Because this is a non-static inner class, a Builder can only be created through an existing
     * config instance, as outer.new Builder().
     */
    public class Builder
	{
		BeldaVexModuleConfig mBeldaVexModuleConfig = new BeldaVexModuleConfig();
	    public Builder(){}
	    /**
	     * This edits the given config in place rather than a copy, so the setters change that
	     * object.
	     */
	    public Builder(BeldaVexModuleConfig mBeldaVexModuleConfig)
	    {
	    	this.mBeldaVexModuleConfig = mBeldaVexModuleConfig;
	    }	    
	    public Builder setBaseURL(String url)
	    {
	    	mBeldaVexModuleConfig.baseURL = url;
	    	return this;
	    }
	    
	    public Builder setAuthName(String authName)
	    {
	    	mBeldaVexModuleConfig.authName = authName;
	    	return this;
	    }
	    
	    public Builder setAuthPass(String authPass)
	    {
	    	mBeldaVexModuleConfig.authPass = authPass;
	    	return this;
	    }
	    
	    public Builder setVenueId(String venueId)
	    {
	    	mBeldaVexModuleConfig.venueId = venueId;
	    	return this;
	    }
	    
	    public Builder setUserId(String userId)
	    {
	    	mBeldaVexModuleConfig.userId = userId;
	    	return this;
	    }
	    
	    public Builder setAppUserId(String appUserId)
	    {
	    	mBeldaVexModuleConfig.appUserId = appUserId;
	    	return this;
	    }
	    
	    public BeldaVexModuleConfig build()
	    {
	    	// Returns the same object the setters changed, and later setter calls on this Builder
	    	// keep changing it.
	    	return mBeldaVexModuleConfig;
	    }	    
	}
}
