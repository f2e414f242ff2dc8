package ad.bidding;

/**
 * A finished load waiting to be handed back ({@link DelayedInvoker}): the request it answers and its task.
 */
public final class ResultCallback {
    public final Dispatch dispatch;
    public final BaseTask result;

    public ResultCallback(Dispatch dispatch, BaseTask result) {
        this.dispatch = dispatch;
        this.result = result;
    }

    /**
     * The handler that sent a request, and the request's id.
     */
    public static final class Dispatch {
        public final BaseAdHandler handler;
        public final String requestId;

        public Dispatch(BaseAdHandler handler, String requestId) {
            this.handler = handler;
            this.requestId = requestId;
        }
    }
}
