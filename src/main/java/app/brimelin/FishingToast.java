package app.brimelin;

import android.widget.Toast;

/** Shows the phishing hint for a host; DnsRelay posts it to the main thread when it redirects one. */
public final class FishingToast implements Runnable {
    public final DnsRelay relay;
    /** Hint text of the edition, formatted with the host. */
    public final int stringId;
    public final String host;

    public FishingToast(DnsRelay relay, int stringId, String host) {
        this.relay = relay;
        this.stringId = stringId;
        this.host = host;
    }

    @Override
    public void run() {
        Toast.makeText(relay.blockService, relay.blockService.getString(stringId, host),
                Toast.LENGTH_LONG).show();
    }
}
