/*
 * Concrete binding for activity_main that maps the inflated view tree into fields and pushes
 * RadioViewModel values into them. The static tables tell mapBindings where the three included
 * layouts sit and which views to collect by id into a 17-slot array, and the constructor hands
 * those slots to the parent fields. setVm and onFieldChange set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits in one locked step, reads only the model
 * values whose bits are set, writes them to the views and then runs the included bindings.
 * invalidateAll sets the whole-refresh bit, so the first pass writes every view.
 */
package com.quatevia.justradio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0, 1 and 2 are the parent views coordinatorLayout, mainContainer and miniPlayer,
        // which hold now_playing at slot 11, ad_unified at slot 9 and album_art at slot 10; the
        // array has 17 slots, numbered 0 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"now_playing"},
            new int[] {11},
            new int[] {com.quatevia.justradio.R.layout.now_playing});
        sIncludes.setIncludes(1, 
            new String[] {"ad_unified"},
            new int[] {9},
            new int[] {com.quatevia.justradio.R.layout.ad_unified});
        sIncludes.setIncludes(2, 
            new String[] {"album_art"},
            new int[] {10},
            new int[] {com.quatevia.justradio.R.layout.album_art});
        // Views found by id fill slot 8 and slots 12 to 16. Slots 3 to 7 have no entry here and
        // are located by their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quatevia.justradio.R.id.layout_background, 8);
        sViewsWithIds.put(com.quatevia.justradio.R.id.iv_expand, 12);
        sViewsWithIds.put(com.quatevia.justradio.R.id.mini_play_pause, 13);
        sViewsWithIds.put(com.quatevia.justradio.R.id.btn_getcredit, 14);
        sViewsWithIds.put(com.quatevia.justradio.R.id.bottomAppBar, 15);
        sViewsWithIds.put(com.quatevia.justradio.R.id.textView, 16);
    }
    /**
     * The text views in slots 3 and 4 are not in sViewsWithIds, so they exist only as private
     * fields; they show the current song's title and artists.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 17-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local slots: vm is 0, and adUnified, nowPlaying and
        // miniAlbumArt are 1 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.quatevia.justradio.databinding.AdUnifiedBinding) bindings[9]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[15]
            , (android.widget.Button) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.quatevia.justradio.databinding.AlbumArtBinding) bindings[10]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.quatevia.justradio.databinding.NowPlayingBinding) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to find views during mapping. setRootTag then stores this binding
        // on root so it can be looked up again, and invalidateAll queues the first full bind.
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.miniPlayer.setTag(null);
        this.tvPausecnt.setTag(null);
        this.tvPauseinfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which every executeBindings mask (0xf1, 0xa1, 0xc1, 0x91, 0x81)
                // includes, so the next pass rewrites all views and reads every model value.
                mDirtyFlags = 0x80L;
        }
        // Included bindings are invalidated as well, so their own views are rebuilt when
        // executeBindingsOn runs them.
        adUnified.invalidateAll();
        miniAlbumArt.invalidateAll();
        nowPlaying.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three included bindings still has
        // dirty flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adUnified.hasPendingBindings()) {
            return true;
        }
        if (miniAlbumArt.hasPendingBindings()) {
            return true;
        }
        if (nowPlaying.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id is rejected and returns false.
        if (com.quatevia.justradio.BR.vm == variableId) {
            setVm((com.quatevia.justradio.viewmodel.RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quatevia.justradio.viewmodel.RadioViewModel Vm) {
        // updateRegistration moves the slot-0 observer to the new model, so its property changes
        // reach onFieldChange with localFieldId 0. Bit 0x1 is in every mask, so all
        // model-dependent blocks run on the next pass.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that vm changed before the rebind is scheduled.
        notifyPropertyChanged(com.quatevia.justradio.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings follow the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        adUnified.setLifecycleOwner(lifecycleOwner);
        miniAlbumArt.setLifecycleOwner(lifecycleOwner);
        nowPlaying.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. An unknown slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.quatevia.justradio.viewmodel.RadioViewModel) object, fieldId);
            case 1 :
                return onChangeAdUnified((com.quatevia.justradio.databinding.AdUnifiedBinding) object, fieldId);
            case 2 :
                return onChangeNowPlaying((com.quatevia.justradio.databinding.NowPlayingBinding) object, fieldId);
            case 3 :
                return onChangeMiniAlbumArt((com.quatevia.justradio.databinding.AlbumArtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.quatevia.justradio.viewmodel.RadioViewModel Vm, int fieldId) {
        // BR._all means all properties changed, so it sets the vm flag, which every mask below
        // includes.
        if (fieldId == com.quatevia.justradio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.quatevia.justradio.BR.miniPlayerAlpha) {
            synchronized(this) {
                    // Each property sets one bit, so executeBindings reruns only its block: 0x10
                    // for miniPlayerAlpha (mask 0x91), 0x20 for currentSong (0xa1) and 0x40 for
                    // notipausecredit (0xc1).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.quatevia.justradio.BR.currentSong) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.quatevia.justradio.BR.notipausecredit) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id returns false and sets no bit, so the change causes no rebind.
        return false;
    }
    private boolean onChangeAdUnified(com.quatevia.justradio.databinding.AdUnifiedBinding AdUnified, int fieldId) {
        if (fieldId == com.quatevia.justradio.BR._all) {
            synchronized(this) {
                    // Bits 0x2, 0x4 and 0x8 appear in no executeBindings mask; the included
                    // bindings are still run by executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowPlaying(com.quatevia.justradio.databinding.NowPlayingBinding NowPlaying, int fieldId) {
        if (fieldId == com.quatevia.justradio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiniAlbumArt(com.quatevia.justradio.databinding.AlbumArtBinding miniAlbumArt, int fieldId) {
        if (fieldId == com.quatevia.justradio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentSongTitleString = null;
        boolean vmMiniPlayerAlphaFloat0 = false;
        java.lang.String vmNotipausecreditTvPausecntAndroidStringPauseCreditFormatVmNotipausecredit = null;
        float vmMiniPlayerAlphaFloat = 0f;
        com.quatevia.justradio.client.model.Song vmCurrentSong = null;
        java.lang.String vmCurrentSongArtistsString = null;
        int vmNotipausecredit = 0;
        boolean vmNotipausecredit0 = false;
        com.quatevia.justradio.viewmodel.RadioViewModel vm = mVm;

        // 0xf1 is the union of the masks 0xa1, 0xc1 and 0x91 below, so a pass with only
        // included-binding bits set skips every model read.
        if ((dirtyFlags & 0xf1L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (vm != null) {
                    // read vm.currentSong
                    vmCurrentSong = vm.getCurrentSong();
                }
                // A null vm or null song leaves both strings null, so the title and artist views
                // are cleared.
                if (vmCurrentSong != null) {
                    vmCurrentSongArtistsString = vmCurrentSong.getArtistsString();
                    vmCurrentSongTitleString = vmCurrentSong.getTitleString();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read vm.notipausecredit
                    vmNotipausecredit = vm.getNotipausecredit();
                }
                // The count is formatted even with a null vm, in which case it is 0. For example,
                // a credit of 3 is passed to PauseCreditFormat, and tvPauseinfo's visibility flag
                // is true only when the count is 0.
                vmNotipausecreditTvPausecntAndroidStringPauseCreditFormatVmNotipausecredit = tvPausecnt.getResources().getString(com.quatevia.justradio.R.string.PauseCreditFormat, vmNotipausecredit);
                // read vm.notipausecredit == 0
                vmNotipausecredit0 = (vmNotipausecredit) == (0);
            }
            // Alpha stays 0 when vm is null. A nonzero alpha such as 0.5 makes the flag true,
            // which setVisibility receives for both fab and miniPlayer.
            if ((dirtyFlags & 0x91L) != 0) {
                if (vm != null) {
                    // read vm.miniPlayerAlpha
                    vmMiniPlayerAlphaFloat = vm.getMiniPlayerAlpha();
                }
                // read vm.miniPlayerAlpha != 0.0f
                vmMiniPlayerAlphaFloat0 = (vmMiniPlayerAlphaFloat) != (0.0f);
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
                // Mask 0x81 matches only a full invalidate or a new vm, not single property
                // changes, so the included bindings receive the model only when it is replaced.
                this.adUnified.setVm(vm);
                this.miniAlbumArt.setVm(vm);
                this.nowPlaying.setVm(vm);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                com.quatevia.justradio.viewmodel.BaseViewModel.setVisibility(this.fab, vmMiniPlayerAlphaFloat0);
                com.quatevia.justradio.viewmodel.BaseViewModel.setVisibility(this.miniPlayer, vmMiniPlayerAlphaFloat0);
                // View.setAlpha exists only from API 11, so alpha is applied only on such builds;
                // visibility is set either way.
                if (getBuildSdkInt() >= 11) {
                    this.miniPlayer.setAlpha(vmMiniPlayerAlphaFloat);
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCurrentSongTitleString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmCurrentSongArtistsString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPausecnt, vmNotipausecreditTvPausecntAndroidStringPauseCreditFormatVmNotipausecredit);
                com.quatevia.justradio.viewmodel.BaseViewModel.setVisibility(this.tvPauseinfo, vmNotipausecredit0);
        }
        // The included bindings run after this binding's own views, and each applies its own
        // pending flags.
        executeBindingsOn(adUnified);
        executeBindingsOn(miniAlbumArt);
        executeBindingsOn(nowPlaying);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adUnified
        flag 2 (0x4L): nowPlaying
        flag 3 (0x8L): miniAlbumArt
        flag 4 (0x10L): vm.miniPlayerAlpha
        flag 5 (0x20L): vm.currentSong
        flag 6 (0x40L): vm.notipausecredit
        flag 7 (0x80L): null
      flag mapping end*/
}
