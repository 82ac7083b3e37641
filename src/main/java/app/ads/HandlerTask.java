package app.ads;

import h6.pa_2;
import h6.y9_2;

/**
 * Posted by TaggedHolder.postOnHandler: on the handler's thread, hands the payload to the holder's
 * listener.
 */
public final class HandlerTask implements Runnable {
    public final TaggedHolder holder;
    public final pa_2 payload;

    public HandlerTask(TaggedHolder holder, pa_2 payload) {
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((y9_2) holder.secondary).a(payload);
    }
}
