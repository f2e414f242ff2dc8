package ad.callback;

/**
 * Callback of the hot-word page's content loads (HRActivity, CpuAdLoadCallback, DelayedLoadConsumer):
 * the CPU feed callback under the name the hot-word code uses.
 */
public interface HotWordCallback extends CpuAdCallback {
}
