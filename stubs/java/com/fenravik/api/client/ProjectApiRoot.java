package com.fenravik.api.client;

/**
 * Stand-in for the commerce platform SDK's project entry point (the SDK is not served by a registry here). The
 * app component hands it to the product catalogue and cart clients. It holds the members that the park product
 * searches call: the categories by key and the product projection search, each a GET to the program-A stand-in
 * server's product routes (stubs/server ProductRoutes) at the base URL of the system property
 * "projectapi.baseUrl" (this machine by default).
 */
public class ProjectApiRoot {
    final String baseUrl;

    public ProjectApiRoot() {
        this(System.getProperty("projectapi.baseUrl", "http://127.0.0.1:8787/"));
    }

    public ProjectApiRoot(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public ByProjectKeyCategories categories() {
        return new ByProjectKeyCategories(this);
    }

    public ByProjectKeyProductProjections productProjections() {
        return new ByProjectKeyProductProjections(this);
    }
}
