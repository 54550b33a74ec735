/*
 * Adapts ChannelCallback events to a ChannelOwner: open, close and cancel go to the owner's
 * matching methods, and each data message is wrapped in a new MessageEvent before being passed on.
 */
package unnamed;

public final class ForwardingCallback extends ChannelCallback {
    public final ChannelOwner outer;

    public ForwardingCallback(ChannelOwner outer, Endpoint endpoint) {
        super(endpoint, false);
        this.outer = outer;
    }

    @Override
    public final void onOpen() {
        this.outer.onChannelOpened();
    }

    @Override
    public final void onClose() {
        this.outer.onChannelClosed();
    }

    @Override
    public final void onData(ChannelMessage data) {
        MessageEvent event = new MessageEvent(data);
        this.outer.onMessage(event);
    }

    @Override
    public final void onCancel(ChannelMessage cdm) {
        this.outer.onChannelCancelled();
    }
}
