package standin;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.function.Function;

/**
 * The host's part of the VPN device under Robolectric: VpnService.Builder records the tunnel's
 * configuration in the plugged TunDevice and establish() hands out its descriptor. A run uses
 * {@code @Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class})}.
 */
public final class TunShadows {

    private TunShadows() {
    }

    /** Adds the value to the plugged device's list; without a device nothing is kept. */
    private static void record(Function<TunDevice, List<String>> list, String value) {
        TunDevice device = TunDevice.current();
        if (device != null) {
            list.apply(device).add(value);
        }
    }

    /** VpnService.Builder with the device. */
    @Implements(VpnService.Builder.class)
    public static class Builder {
        @RealObject
        private VpnService.Builder realBuilder;

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            record(d -> d.addresses, address + "/" + prefixLength);
            return realBuilder;
        }

        @Implementation
        protected VpnService.Builder addAddress(InetAddress address, int prefixLength) {
            return addAddress(address.getHostAddress(), prefixLength);
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            record(d -> d.routes, address + "/" + prefixLength);
            return realBuilder;
        }

        @Implementation
        protected VpnService.Builder addRoute(InetAddress address, int prefixLength) {
            return addRoute(address.getHostAddress(), prefixLength);
        }

        @Implementation
        protected VpnService.Builder addDnsServer(InetAddress address) {
            record(d -> d.dnsServers, address.getHostAddress());
            return realBuilder;
        }

        /** Like the platform: a package that is not installed throws. */
        @Implementation
        protected VpnService.Builder addDisallowedApplication(String packageName)
                throws PackageManager.NameNotFoundException {
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
            record(d -> d.disallowedApplications, packageName);
            return realBuilder;
        }

        /** Null, as on a device, while the app lacks VPN consent; also while no device is plugged. */
        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            TunDevice device = TunDevice.current();
            if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null || device == null) {
                return null;
            }
            return device.establish();
        }
    }

    /** VpnService whose UDP sockets can be protected too (Robolectric only does TCP ones). */
    @Implements(VpnService.class)
    public static class Vpn extends ShadowVpnService {
        @Implementation
        protected boolean protect(DatagramSocket socket) {
            return true;
        }
    }
}
