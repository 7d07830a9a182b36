package com.fenravik.api.client;

/**
 * Stand-in for the commerce platform SDK's project entry point (the SDK is not served by a registry here). The
 * app component hands it to the product catalogue and cart clients; no code in the build calls a member of it yet.
 */
public class ProjectApiRoot {
}
