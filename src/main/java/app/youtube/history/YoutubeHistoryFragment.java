/*
 * Fragment with two lists over one shared videoList: a swipeable history list and a like list. A
 * bottom navigation switches between them and writes YoutubeTaskActivity.isHistory. Loading runs
 * VideoListLoadTask on MainApplication's executor behind a progress dialog. Swipe-menu deletes go
 * through DeleteVideoTask, and like changes end in updateVideoItem, which patches both adapters
 * without a reload. updateReceiver listens for list_updated between onCreate and onDestroy. When
 * f_2.I returns true, loading is skipped and the navigation hidden. An optional campaign banner is
 * driven by block_sp preferences.
 */
package app.youtube.history;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.widget.AppEventReceiver;
import app.crashlytics.CallbackDispatcher;
import app.net.AppUtils;
import app.support.ColorIds;
import jp.velberia.adblock.R;
import app.ui.listeners.ViewClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.youtube.YoutubeGuideActivity;
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

import video.YoutubeVideo;

import youtube.VideoListAdapter;
import youtube.VideoListCallbacks;

public class YoutubeHistoryFragment extends Fragment
    implements NavigationBarView.OnItemSelectedListener,
        VideoListCallbacks,
        View.OnClickListener,
        OnItemMenuClickListener {
  public LinearLayout nullLayout;
  public SwipeRecyclerView historyList;
  public RecyclerView likeList;
  public TextView titleView;
  public TextView detailView;
  public BottomNavigationView navigation;

  /**
   * Cleared by ToggleLikeTask when its storage step ends; volatile so that write from the task's
   * thread is seen by other threads.
   */
  public volatile boolean isProcessing = false;

  /**
   * Final, so every load refills this one list in place, and both adapters are handed this same
   * object.
   */
  public final ArrayList videoList = new ArrayList();
  /**
   * Receives list_updated broadcasts only between the registration in onCreate and the
   * unregistration in onDestroy.
   */
  public final AppEventReceiver updateReceiver = new AppEventReceiver(this, 8);
  /**
   * Maps its shown rows to positions in its videos list through indexes; DeleteVideoTask and
   * updateVideoItem both rely on that mapping.
   */
  public VideoListAdapter historyAdapter;
  public RelativeLayout campaignLayout;
  public VideoListAdapter likeAdapter;

  /**
   * Shows the list that isHistory selects, hiding the other one. If that list's adapter has no
   * shown rows, the null layout and that tab's empty texts appear instead. z asks for a full
   * notifyDataSetChanged of the shown adapter.
   */
  public final void updateEmptyState(boolean z) {
    if (((YoutubeTaskActivity) requireActivity()).isHistory) {
      this.likeList.setVisibility(View.GONE);
      // Emptiness is judged by indexes, the shown rows, not by the size of videos.
      if (this.historyAdapter.indexes.size() == 0) {
        this.nullLayout.setVisibility(View.VISIBLE);
        this.historyList.setVisibility(View.GONE);
        this.titleView.setText(R.string.youtube_history_null_title);
        this.detailView.setText(R.string.youtube_history_null_detail);
        return;
      }
      this.nullLayout.setVisibility(View.GONE);
      this.historyList.setVisibility(View.VISIBLE);
      // The load path passes true; tab switches pass false and only change visibility.
      if (z) {
        this.historyAdapter.notifyDataSetChanged();
        return;
      }
      return;
    }
    this.historyList.setVisibility(View.GONE);
    if (this.likeAdapter.indexes.size() == 0) {
      this.nullLayout.setVisibility(View.VISIBLE);
      this.likeList.setVisibility(View.GONE);
      this.titleView.setText(R.string.youtube_like_null_title);
      this.detailView.setText(R.string.youtube_like_null_detail);
      return;
    }
    this.nullLayout.setVisibility(View.GONE);
    this.likeList.setVisibility(View.VISIBLE);
    if (z) {
      this.likeAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Applies a changed video to both adapters. In history, the first video with the same id gets
   * the new isLike and its row is redrawn, and a history video with no match is appended through
   * addVideo. In the like list, a match is updated in place, and a video with no match is added
   * only when it is liked.
   */
  public final void updateVideoItem(YoutubeVideo youtubeVideo) {
    int index = 0;
    while (true) {
      if (index != this.historyAdapter.videos.size()) {
        YoutubeVideo youtubeVideo2 = (YoutubeVideo) this.historyAdapter.videos.get(index);
        // Matching is by id, so the passed object can be a different instance; only isLike is
        // copied onto the stored one.
        if (youtubeVideo2.id.equals(youtubeVideo.id)) {
          youtubeVideo2.isLike = youtubeVideo.isLike;
          VideoListAdapter videoListAdapter = this.historyAdapter;
          ArrayList arrayList = videoListAdapter.indexes;
          // Row showing this video, or 0 if it is not shown.
          int i = 0;
          while (true) {
            if (i == arrayList.size()) {
              i = 0;
              break;
            }
            if (index == ((Integer) arrayList.get(i)).intValue()) {
              break;
            }
            i++;
          }
          videoListAdapter.notifyItemChanged(i);
          // With a different timestamp, the row is removed and the passed video added again
          // through addVideo, using the same row lookup as above.
          if (youtubeVideo2.timestamp != youtubeVideo.timestamp) {
            VideoListAdapter videoListAdapter2 = this.historyAdapter;
            ArrayList arrayList2 = videoListAdapter2.indexes;
            int i2 = 0;
            while (true) {
              if (i2 == arrayList2.size()) {
                i2 = 0;
                break;
              }
              if (index == ((Integer) arrayList2.get(i2)).intValue()) {
                break;
              }
              i2++;
            }
            videoListAdapter2.removeVideo(i2, true);
            videoListAdapter2.addVideo(youtubeVideo);
          }
          break;
        }
        index++;
        continue;
      }
      // Adding the first video to an empty history while that tab shows must also swap the empty
      // layout for the list.
      if (this.historyAdapter.videos.isEmpty()
          && ((YoutubeTaskActivity) requireActivity()).isHistory) {
        this.nullLayout.setVisibility(View.GONE);
        this.historyList.setVisibility(View.VISIBLE);
      }
      this.historyAdapter.addVideo(youtubeVideo);
      break;
    }
    // A like-list match gets isLike copied even when it becomes false, so its row is redrawn but
    // kept.
    for (int i3 = 0; i3 != this.likeAdapter.videos.size(); i3++) {
      YoutubeVideo youtubeVideo3 = (YoutubeVideo) this.likeAdapter.videos.get(i3);
      if (youtubeVideo3.id.equals(youtubeVideo.id)) {
        youtubeVideo3.isLike = youtubeVideo.isLike;
        this.likeAdapter.notifyItemChanged(i3);
        return;
      }
    }
    // Only a liked video missing from the like list is added; an unliked one that is not there
    // needs nothing.
    if (youtubeVideo.isLike) {
      if (this.likeAdapter.videos.isEmpty()
          && !((YoutubeTaskActivity) requireActivity()).isHistory) {
        this.nullLayout.setVisibility(View.GONE);
        this.likeList.setVisibility(View.VISIBLE);
      }
      this.likeAdapter.addVideo(youtubeVideo);
    }
  }

  @Override
  public final void onItemClick(SwipeMenuBridge menuBridge, int i) {
    menuBridge.closeMenu();
    MainApplication.instance.executor.execute(new DeleteVideoTask(this, i, 0));
  }

  @Override
  public final void onClick(View view) {
    if (view.getId() == R.id.link) {
      startActivity(new Intent(requireActivity(), YoutubeGuideActivity.class));
      return;
    }
    if (view.getId() == R.id.campaign_image) {
      AppUtils.openUrl(
          requireActivity(),
          requireContext()
              .getSharedPreferences("block_sp", Context.MODE_PRIVATE)
              .getString("campaign_url", ""));
    } else if (view.getId() == R.id.campaign_close) {
      // The banner hides at once. The saved campaign_closed flag keeps it hidden in later
      // onViewCreated calls only while campaign_can_be_closed is also true.
      requireContext()
          .getSharedPreferences("block_sp", Context.MODE_PRIVATE)
          .edit()
          .putBoolean("campaign_closed", true)
          .apply();
      this.campaignLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // From API 33, the three-argument registerReceiver with flags value 4 is used; older versions
    // take the two-argument form.
    if (Build.VERSION.SDK_INT >= 33) {
      requireActivity()
          .registerReceiver(
              this.updateReceiver,
              new IntentFilter("jp.velberia.adblock.ui.youtube.list_updated"),
              4);
    } else {
      requireActivity()
          .registerReceiver(
              this.updateReceiver, new IntentFilter("jp.velberia.adblock.ui.youtube.list_updated"));
    }
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return layoutInflater.inflate(R.layout.fragment_youtube_list, viewGroup, false);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    requireActivity().unregisterReceiver(this.updateReceiver);
  }

  @Override
  public final void onHiddenChanged(boolean z) {
    super.onHiddenChanged(z);
    if (z) {
      onStop();
      return;
    }
    onStart();
    YoutubeTaskActivity youtubeTaskActivity = (YoutubeTaskActivity) requireActivity();
    // needsRefresh is read and cleared together, so each request triggers at most one reload. It
    // is consumed even when f_2.I then skips the load.
    boolean z2 = youtubeTaskActivity.needsRefresh;
    if (z2) {
      youtubeTaskActivity.needsRefresh = false;
    }
    if (z2) {
      if (f_2.I(requireActivity())) {
        return;
      }
      ProgressDialog progressDialog = d_2.S(requireActivity());
      MainApplication.instance.executor.execute(new VideoListLoadTask(this, progressDialog, 0));
    }
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.history) {
      ((YoutubeTaskActivity) requireActivity()).isHistory = true;
      updateEmptyState(false);
      return true;
    }
    if (menuItem.getItemId() != R.id.like) {
      return true;
    }
    ((YoutubeTaskActivity) requireActivity()).isHistory = false;
    updateEmptyState(false);
    return true;
  }

  @Override
  public final void onStart() {
    super.onStart();
    if (f_2.I(requireActivity())) {
      this.navigation.setVisibility(View.GONE);
      this.titleView.setVisibility(View.GONE);
      this.detailView.setText(R.string.youtube_parent_null_detail);
      return;
    }
    this.navigation.setVisibility(View.VISIBLE);
    this.titleView.setVisibility(View.VISIBLE);
    this.detailView.setText(
        ((YoutubeTaskActivity) requireActivity()).isHistory
            ? R.string.youtube_history_null_detail
            : R.string.youtube_like_null_detail);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    ((YoutubeTaskActivity) requireActivity()).setSupportActionBar(toolbar);
    ActionBar actionBar = ((YoutubeTaskActivity) requireActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.option_player);
      actionBar.show();
      actionBar.setDisplayHomeAsUpEnabled(true);
      toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 23));
    }
    this.nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
    this.historyList = (SwipeRecyclerView) view.findViewById(R.id.history_list);
    this.likeList = (RecyclerView) view.findViewById(R.id.like_list);
    this.titleView = (TextView) view.findViewById(R.id.title);
    this.detailView = (TextView) view.findViewById(R.id.detail);
    TextView textView = (TextView) view.findViewById(R.id.link);
    // setFlags replaces any other flags on the paint.
    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    textView.setOnClickListener(this);
    // Throws if the fragment is no longer attached.
    requireActivity();
    this.historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
    this.historyList.setSwipeMenuCreator(new CallbackDispatcher(this, 17));
    this.historyList.setOnItemMenuClickListener(this);
    // The first argument is true for the history adapter and false for the like adapter created
    // below.
    this.historyAdapter = new VideoListAdapter(true, this);
    this.historyList.setAdapter(this.historyAdapter);
    requireActivity();
    this.likeList.setLayoutManager(new LinearLayoutManager(requireActivity()));
    this.likeAdapter = new VideoListAdapter(false, this);
    this.likeList.setAdapter(this.likeAdapter);
    BottomNavigationView bottomNavigationView = (BottomNavigationView) view.findViewById(R.id.navi);
    this.navigation = bottomNavigationView;
    bottomNavigationView.setOnItemSelectedListener(this);
    // Set only after both adapters exist, since selecting an item can call
    // onNavigationItemSelected, which reads them through updateEmptyState.
    this.navigation.setSelectedItemId(
        ((YoutubeTaskActivity) requireActivity()).isHistory ? R.id.history : R.id.like);
    // The first state set is the negation of the second, so items outside that state take black_1
    // and items in it take primary; the same list tints icons and text.
    ColorStateList colorStateList =
        new ColorStateList(
            new int[][] {new int[] {-16842912}, new int[] {16842912}},
            new int[] {
              requireActivity().getColor(ColorIds.black_1),
              requireActivity().getColor(ColorIds.primary)
            });
    this.navigation.setItemIconTintList(colorStateList);
    this.navigation.setItemTextColor(colorStateList);
    this.campaignLayout = (RelativeLayout) view.findViewById(R.id.campaign_layout);
    ImageView imageView = (ImageView) view.findViewById(R.id.campaign_image);
    View closeView = view.findViewById(R.id.campaign_close);
    // The banner shows only when c_2.a_3 is 1 and campaign_show is set. It stays hidden when the
    // user closed it and campaign_can_be_closed allows closing.
    if (c_2.a_3 != 1
        || !requireContext().getSharedPreferences("block_sp", Context.MODE_PRIVATE).getBoolean("campaign_show", false)
        || (requireContext()
                .getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                .getBoolean("campaign_can_be_closed", false)
            && requireContext()
                .getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                .getBoolean("campaign_closed", false))) {
      this.campaignLayout.setVisibility(View.GONE);
    } else {
      this.campaignLayout.setVisibility(View.VISIBLE);
      RequestManager requests = Glide.with(this);
      String string =
          requireContext().getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString("campaign_image", "");
      // Glide.with(this) ties the image request to this fragment's lifecycle.
      requests.load(string).fitCenter().into(imageView);
    }
    imageView.setOnClickListener(this);
    closeView.setOnClickListener(this);
    // With f_2.I true, no load starts and both lists stay empty.
    if (f_2.I(requireActivity())) {
      return;
    }
    // The dialog from d_2.S is dismissed by the kind 1 step of VideoListLoadTask unless the
    // fragment is detached by then.
    ProgressDialog progressDialog = d_2.S(requireActivity());
    MainApplication.instance.executor.execute(new VideoListLoadTask(this, progressDialog, 0));
  }
}
