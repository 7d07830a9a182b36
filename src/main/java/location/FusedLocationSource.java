/*
 * LocationSource backed by a FusedLocationProviderClient, which the constructor requires to be
 * non-null and keeps in fusedClient.
 */
package location;

import kotlin.jvm.internal.Intrinsics;

import locationservices.FusedLocationProviderClient;

import locationsources.LocationSource;

public final class FusedLocationSource implements LocationSource {
    public final FusedLocationProviderClient fusedClient;

    public FusedLocationSource(FusedLocationProviderClient fusedLocationProviderClient) {
        Intrinsics.checkNotNullParameter(fusedLocationProviderClient, "fusedLocationProviderClient");
        this.fusedClient = fusedLocationProviderClient;
    }
}
