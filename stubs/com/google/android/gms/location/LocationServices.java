// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (play-services-location,
// left out of the build because the fused location provider needs Play services or a device). API is a real
// play-services-base Api, so the app's real GoogleApiClient can add it and connect: its client is the
// platform LocationManager, which needs no service, and reports connected at once. The fused client reads
// the platform LocationManager (which Robolectric can feed).
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<PlatformLocationClient, Api.ApiOptions.NoOptions>() {
                @Override
                public PlatformLocationClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks,
                        OnConnectionFailedListener failedListener) {
                    return new PlatformLocationClient(looper, callbacks);
                }
            }, new Api.ClientKey<>());

    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    /**
     * The GoogleApiClient side of API: there is no service to bind to, so on the client's looper it reports
     * the binding made and then the connection, as a bound Play services client would.
     */
    private static final class PlatformLocationClient implements Api.Client {
        private final Handler handler;
        private final ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        PlatformLocationClient(Looper looper, ConnectionCallbacks connectionCallbacks) {
            this.handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            handler.post(() -> {
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                connected = true;
                connectionCallbacks.onConnected(null);
            });
        }

        @Override public void disconnect() {
            connected = false;
        }

        @Override public void disconnect(String reason) {
            connected = false;
        }

        @Override public boolean isConnected() {
            return connected;
        }

        @Override public boolean isConnecting() {
            return false;
        }

        @Override public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override public boolean requiresSignIn() {
            return false;
        }

        @Override public boolean requiresAccount() {
            return false;
        }

        @Override public boolean providesSignIn() {
            return false;
        }

        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override public int getMinApkVersion() {
            return 0;
        }

        @Override public Intent getSignInIntent() {
            return null;
        }

        @Override public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override public String getEndpointPackageName() {
            return null;
        }

        @Override public String getLastDisconnectMessage() {
            return null;
        }

        @Override public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {}

        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {}

        @Override public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
