/*
 * Binds a SongListViewModel and a search hint to the songs list screen, recording what changed as
 * bits in mDirtyFlags. The setters, and onFieldChange (which runs for property changes of the
 * registered view model), only set bits and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then refreshes only the views whose inputs are marked. Text
 * typed into the query field flows back to vm.setQuery through an inverse listener, and a click on
 * the clear button calls vm.clearQuery. invalidateAll sets a single bit that every mask in
 * executeBindings includes, so it forces a full refresh and also installs the listeners.
 */
package com.quatevia.justradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.generated.callback.OnClickListener;
import com.quatevia.justradio.viewmodel.BaseViewModel;
import com.quatevia.justradio.viewmodel.SongListViewModel;

public class SongsListBindingImpl extends SongsListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the overflow button, refresh layout and list to binding slots 5, 6 and
        // 7; slots 0 to 4 are filled by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overflow_btn, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    // Writes the edited search text back into vm.query
    private InverseBindingListener queryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; when vm is null, the edit is not stored anywhere.
            String androidTextString = TextViewBindingAdapter.getTextString(query);
            SongListViewModel vm = mVm;
            if (vm != null) {
                vm.setQuery(androidTextString);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public SongsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, which covers the slots 0 to 7 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SongsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed objects; slot 0 is the view model registered in setVm.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[7]
            , (ImageButton) bindings[5]
            , (EditText) bindings[1]
            , (SwipeRefreshLayout) bindings[6]
            );
        this.btnClearSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.query.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one created, and _internalCallbackOnClick does not check the
        // id.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x10 alone is contained in
                // every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the starting value -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm and searchHint are accepted; any other id is reported as unset.
        if (BR.vm == variableId) {
            setVm((SongListViewModel) variable);
        }
        else if (BR.searchHint == variableId) {
            setSearchHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SongListViewModel Vm) {
        // Registers Vm in observer slot 0 so its property changes reach onFieldChange; passing
        // null leaves nothing observed in that slot.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 reaches every view driven by vm: the clear button, the no-results text, the
            // query text and the no-results panel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setSearchHint(@Nullable String SearchHint) {
        this.mSearchHint = SearchHint;
        synchronized(this) {
            // Bit 0x2 only reaches the hint of the query field, through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchHint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other id returns false, so no rebind is
                // requested.
                return onChangeVm((SongListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SongListViewModel Vm, int fieldId) {
        // BR._all means all properties changed and is treated like setting a new vm.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.query) {
            // vm.query
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.hasResults) {
            // vm.hasResults
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties of the view model are not bound here, so they return false and cause no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means changes that arrive during the
            // rebind set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SongListViewModel vm = mVm;
        String searchHint = mSearchHint;
        boolean vmHasResultsNot;
        String vmQuery;
        boolean vmQueryJavaLangObjectNull;
        String mboundView4AndroidStringNoResultsMboundView4ResourcesGetString;

        // 0x1d covers vm, query, hasResults and full invalidation, so a change to searchHint alone
        // (0x2) skips every view-model read.
        if ((dirtyFlags & 0x1dL) != 0) {
            // A missing view model counts as no results. Example: if only hasResults changed
            // (0x8), then 0x8 & 0x19 is non-zero and the value is read; if only query changed
            // (0x4), this stays false, but the panel is not updated in that pass.
            vmHasResultsNot = (dirtyFlags & 0x19L) != 0 && ((vm != null) ? !vm.getHasResults() : true);
            if ((dirtyFlags & 0x15L) != 0) {
                vmQuery = (vm != null) ? vm.getQuery() : null;
                vmQueryJavaLangObjectNull = (vmQuery) != (null);
                // The no-results message is formatted with the query, which is null when there is
                // no view model.
                mboundView4AndroidStringNoResultsMboundView4ResourcesGetString = mboundView4.getResources().getString(R.string.no_results, vmQuery);
                if (vmQueryJavaLangObjectNull) {
                        // 0x40 and 0x20 are local branch bits that record whether the query was
                        // non-null; they never enter mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            else {
                vmQuery = null;
                mboundView4AndroidStringNoResultsMboundView4ResourcesGetString = null;
                vmQueryJavaLangObjectNull = false;
            }
        }
        else {
            vmQuery = null;
            vmHasResultsNot = false;
            mboundView4AndroidStringNoResultsMboundView4ResourcesGetString = null;
            vmQueryJavaLangObjectNull = false;
        }

        // Example: the query "abc" sets 0x40 and is non-empty, so the clear button shows; "" sets
        // 0x40 but is empty, and null sets 0x20, so both of these hide the button.
        boolean vmQueryNotEmpty = (dirtyFlags & 0x40L) != 0 && !(vmQuery != null && vmQuery.isEmpty());
        // The clear button is shown only while there is a non-empty query
        boolean clearSearchVisible = (dirtyFlags & 0x15L) != 0 && vmQueryJavaLangObjectNull && vmQueryNotEmpty;

        if ((dirtyFlags & 0x15L) != 0) {
            BaseViewModel.setVisibility(this.btnClearSearch, clearSearchVisible);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringNoResultsMboundView4ResourcesGetString);
            TextViewBindingAdapter.setText(this.query, vmQuery);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener and the text watcher are installed only on a full invalidation,
            // never on ordinary property changes.
            this.btnClearSearch.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.query, null, null, null, queryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BaseViewModel.setVisibility(this.mboundView3, vmHasResultsNot);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null searchHint clears the hint.
            this.query.setHint(searchHint);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId and the clicked view are not used; with no view model, the click does nothing.
        SongListViewModel vm = mVm;
        if (vm != null) {
            vm.clearQuery();
        }
    }
}
