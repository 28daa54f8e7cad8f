/*
 * Records a watched live stream: run writes the stream into the history table through
 * DbUtil.perform, inside one transaction.
 */
package actions;

import app.localstore.RoomLocalStore;

import com.mbm_soft.irontvprime.data.model.LiveStream;

import dao.HistoryDao;
import dao.WriteTask;

import dbutil.DbUtil;

/** Kind 13: puts the watched stream into history. */
public final class RecordLiveStreamAction implements Runnable {
    public final RoomLocalStore store;
    public final int kind;
    public final LiveStream stream;

    public RecordLiveStreamAction(RoomLocalStore store, int kind, LiveStream stream) {
        this.store = store;
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public void run() {
        HistoryDao dao = store.database.historyDao();
        // WriteTask kind 4 picks the history table, and its INSERT OR REPLACE on streamId keeps
        // one row per channel.
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 4, stream));
    }
}
