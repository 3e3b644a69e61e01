/*
 * Drives a step-by-step check list in which each row shows a check's state and can expand into a
 * nested list of result messages. Callers start with startCheck or restart, then call addError
 * while a check runs and startCheck again to finish it and move to the next row. currentPosition
 * is the shared cursor: addError writes into the row it points at, finishCurrentItem judges that
 * row, and checkNextItem advances it. Each row's nested list has its own NetCheckErrorAdapter,
 * which is reused when row views are recycled and fed copies of the item's message list.
 */
package com.garmevo.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.R;
import com.garmevo.base.entity.NetCheckErrorEntity;
import com.garmevo.base.entity.NetCheckItemEntity;
import com.garmevo.base.ext.ViewExtKt;
import com.garmevo.base.view.NetCheckStateView;

import java.util.ArrayList;

import kotlin.Unit;

public class NetCheckDetailAdapter extends BaseQuickAdapter<NetCheckItemEntity, BaseViewHolder> {

    /**
     * Index of the row being checked; -1 means no check has started, so addError and
     * finishCurrentItem do nothing.
     */
    public int currentPosition = -1;

    public NetCheckDetailAdapter() {
        super(R.layout.adapter_net_check_item_detail);
    }

    /**
     * Puts every item back to state 0 with no messages and collapsed, then redraws all rows.
     */
    public void resetCheckStates() {
        currentPosition = -1;
        for (NetCheckItemEntity entityItem : getData()) {
            if (entityItem != null) {
                entityItem.setCheckState(0);
                entityItem.setErrorCount(0);
                entityItem.setExpand(false);
                if (entityItem.getErrorList() != null) {
                    entityItem.getErrorList().clear();
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NetCheckItemEntity entity) {
        if (entity == null) return;
        NetCheckStateView stateView = holder.getView(R.id.state_view);
        View tvDetail = holder.getView(R.id.tv_detail);
        // The second argument tells the state view whether this item has any messages at all,
        // errors or not.
        stateView.setState(entity.getCheckState(), entity.getErrorList() != null && !entity.getErrorList().isEmpty());
        holder.setText(R.id.tv_detail, entity.getCheckName());
        stateView.updateArrow(entity.isExpand());
        // The click handler captures this holder and entity, so it is set again on every bind to
        // match the item now shown.
        ViewExtKt.click(tvDetail, view -> toggleExpand(entity, holder, stateView, view));
        bindErrorList(holder, entity);
    }

    /**
     * Returns Unit so it can serve as the body of the Kotlin click lambda; rows with no messages
     * do not expand.
     */
    public static Unit toggleExpand(NetCheckItemEntity entity, BaseViewHolder holder, NetCheckStateView stateView, View view) {
        if (entity.getErrorList() == null || entity.getErrorList().isEmpty()) return null;
        entity.setExpand(!entity.isExpand());
        RecyclerView rv = holder.getView(R.id.recycler_error);
        if (entity.isExpand()) {
            rv.setVisibility(View.VISIBLE);
            // Posted so the nested list is laid out and rebound after its visibility change takes
            // effect.
            rv.post(() -> refreshRecycler(rv));
        } else {
            rv.setVisibility(View.GONE);
        }
        stateView.updateArrow(entity.isExpand());
        return null;
    }

    /**
     * The nested list is only filled while the row is expanded, with a copy so the nested adapter
     * does not share the item's list.
     */
    public final void bindErrorList(@NonNull BaseViewHolder holder, @NonNull NetCheckItemEntity item) {
        RecyclerView rvError = holder.getView(R.id.recycler_error);
        if (rvError == null) return;
        NetCheckErrorAdapter errorAdapter = getOrCreateErrorAdapter(rvError);
        rvError.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        if (item.isExpand()) {
            ArrayList<NetCheckErrorEntity> errorList = item.getErrorList();
            if (errorList != null) errorAdapter.setNewInstance(new ArrayList<>(errorList));
        }
    }

    /**
     * A recycled row view keeps its nested adapter, so one is created and attached with a vertical
     * layout only the first time.
     */
    public final NetCheckErrorAdapter getOrCreateErrorAdapter(@NonNull RecyclerView rv) {
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        if (adapter instanceof NetCheckErrorAdapter) {
            return (NetCheckErrorAdapter) adapter;
        }
        NetCheckErrorAdapter newAdapter = new NetCheckErrorAdapter();
        ViewExtKt.initLinear(rv, newAdapter, RecyclerView.VERTICAL);
        return newAdapter;
    }

    public static void refreshRecycler(RecyclerView rv) {
        rv.requestLayout();
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final NetCheckItemEntity getItemAt(int position) {
        return position >= 0 && position < getData().size() ? getData().get(position) : null;
    }

    /**
     * Judges the current row and sets state 2 on success or 3 otherwise.
     */
    public final void finishCurrentItem() {
        if (currentPosition < 0 || currentPosition >= getData().size()) return;
        NetCheckItemEntity entity = getItemAt(currentPosition);
        if (entity == null) return;
        final boolean success;
        // Row 0 passes only with no errors; any other row passes if at least one message is not an
        // error, e.g. 3 messages with 2 errors passes, while 2 messages with 2 errors fails.
        if (currentPosition == 0) {
            success = entity.getErrorCount() <= 0;
        } else {
            success = entity.getErrorCount() != entity.getErrorList().size();
        }
        entity.setCheckState(success ? 2 : 3);
        notifyItemChanged(currentPosition);
    }

    /**
     * Moves the cursor on and marks the new row as running (state 1); past the end, the cursor is
     * clamped back to the last row.
     */
    public final void checkNextItem() {
        if (++currentPosition < getData().size()) {
            NetCheckItemEntity nextItem = getItemAt(currentPosition);
            if (nextItem != null) {
                nextItem.setCheckState(1);
                notifyItemChanged(currentPosition);
            }
        } else {
            currentPosition = getData().size() - 1;
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Every message is stored, but only error messages raise the error count that
     * finishCurrentItem compares against.
     */
    public void addError(boolean isError, String msg) {
        if (currentPosition < 0 || currentPosition >= getData().size()) return;
        NetCheckItemEntity entity = getItemAt(currentPosition);
        if (entity == null) return;
        if (isError) entity.setErrorCount(entity.getErrorCount() + 1);
        if (entity.getErrorList() == null) entity.setErrorList(new ArrayList<>());
        entity.getErrorList().add(new NetCheckErrorEntity(isError, msg));
        notifyItemChanged(currentPosition);
        // Also pushes the list straight into the nested adapter, because the row may be expanded
        // on screen.
        refreshErrorList(currentPosition, isError, msg);
    }

    public final void refreshErrorList(int position, boolean isError, String msg) {
        RecyclerView rvError = getErrorRecyclerView(position);
        if (rvError == null) return;
        NetCheckErrorAdapter adapter = getErrorAdapter(rvError);
        if (adapter == null) return;
        NetCheckItemEntity item = getItemAt(position);
        if (item != null && item.getErrorList() != null) {
            adapter.setNewInstance(new ArrayList<>(item.getErrorList()));
        }
    }

    /**
     * Yields null when the row is not currently laid out or the view lookup fails.
     */
    public final RecyclerView getErrorRecyclerView(int position) {
        try {
            return (RecyclerView) getViewByPosition(position, R.id.recycler_error);
        } catch (Exception e) {
            return null;
        }
    }

    public final NetCheckErrorAdapter getErrorAdapter(RecyclerView rvError) {
        if (rvError == null) return null;
        RecyclerView.Adapter<?> adapter = rvError.getAdapter();
        return adapter instanceof NetCheckErrorAdapter ? (NetCheckErrorAdapter) adapter : null;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * On the first call finishCurrentItem does nothing because the cursor is -1, so this just
     * starts row 0; later calls finish the current row and start the next.
     */
    public void startCheck() {
        if (getData().isEmpty()) return;
        finishCurrentItem();
        checkNextItem();
    }

    /**
     * Clears all results and begins again from row 0.
     */
    public void restart() {
        resetCheckStates();
        currentPosition = -1;
        startCheck();
    }
}
