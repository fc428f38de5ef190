/*
 * Keeps the PlayerFragment between posting and running, so that the delayed step closes that
 * fragment's dialog first and then reloads its list through the static loadRecord.
 */
package task;

import flc.ast.fragment.PlayerFragment;

/**
 * Runs 500 ms after the history was cleared: closes the "clearing" dialog and shows the list
 * again (now empty).
 */
public final class RecordReloadTask implements Runnable {
    public final PlayerFragment fragment;
    public final int id;

    public RecordReloadTask(PlayerFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        fragment.dismissDialog();
        PlayerFragment.loadRecord(fragment);
    }
}
