/*
 * Shows the web views held in AlbumStore as a list of thumbnail cards, with the last store entry
 * first. The constructor takes a reversed snapshot of the store into albums and sets up a binding
 * that is inflated lazily. initViews and setListeners both reach the views through getBinding,
 * which inflates the layout on its first call. AlbumAdapter reads albums by position, so card
 * order follows the snapshot. Each card gets open and close listeners that also receive this
 * activity.
 */
package com.meltalia.toolapp.ui.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalia.toolapp.R;
import com.meltalia.toolapp.ui.DiscoverActivity;
import com.meltalia.toolapp.widget.SafeWebView;
import com.meltalia.toolapp.widget.album.AlbumLayoutManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.store.AlbumStore;

import base.BaseActivity;

import binding.ActivityAlbumBinding;
import binding.ItemViewBinding;

import albumlist.AlbumClickListener;
import albumlist.AlbumCloseListener;
import albumlist.AlbumItemClickListener;
import albumlist.AlbumViewHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class AlbumActivity extends BaseActivity {
	public static final int DIS_TYPE = 0;
	/**
	 * Reversed snapshot of AlbumStore.webViews, built once per activity; later store changes do
	 * not show here, and adapter positions index into this list.
	 */
	public final ArrayList<SafeWebView> albums;
	public final Lazy bindingLazy;
	
	public AlbumActivity() {
		Collection<SafeWebView> webViews = AlbumStore.webViews;
		// reversed copy of the open tabs
		List<SafeWebView> list;
		// Lists of zero or one entry need no reversal, so they are copied as they are; otherwise a
		// mutable copy is reversed, e.g. store [A, B, C] gives albums [C, B, A].
		if (webViews.size() <= 1) {
			list = CollectionsKt.toList(webViews);
		} else {
			list = CollectionsKt.toMutableList(webViews);
			Collections.reverse(list);
		}
		albums = new ArrayList<>(list);
		// Checks the four required children in order, and id keeps pointing at the first one not
		// found, so the exception names exactly that view.
		final class BindingFactory extends Lambda implements Function0 {
			@Override
			public final Object invoke() {
				View view = AlbumActivity.this.getLayoutInflater()
						.inflate(R.layout.activity_album, null, false);
				int id = R.id.add;
				AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.add);
				if (addButton != null) {
					id = R.id.bottom;
					ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom);
					if (bottom != null) {
						id = R.id.cancel;
						ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(view, R.id.cancel);
						if (cancelButton != null) {
							id = R.id.list;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
							if (recyclerView != null) {
								return new ActivityAlbumBinding((ConstraintLayout) view, addButton, bottom, cancelButton, recyclerView);
							}
						}
					}
				}
				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			
			public BindingFactory() {
				super(0);
			}
		}
		// The layout inflater is used only when getBinding is first called, not in the
		// constructor, and the same binding is returned after that.
		bindingLazy = LazyKt.lazy(new BindingFactory());
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The caller receives a successful result whose "type" is -1.
		intent.putExtra("type", -1);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void setListeners() {
		// The integer selects the action inside AlbumClickListener: 0 for the cancel button and 1
		// for the add button.
		getBinding().cancelButton.setOnClickListener(new AlbumClickListener(this, 0));
		getBinding().addButton.setOnClickListener(new AlbumClickListener(this, 1));
	}
	
	@Override
	public void initViews() {
		getBinding().list.setLayoutManager(new AlbumLayoutManager());
		getBinding().list.setAdapter(new AlbumAdapter());
	}
	
	@Override
	public ActivityAlbumBinding getBinding() {
		return (ActivityAlbumBinding) bindingLazy.getValue();
	}
	
	public final class AlbumAdapter extends RecyclerView.Adapter {
		@Override
		public int getItemCount() {
			return albums.size();
		}
		
		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
			Intrinsics.checkNotNullParameter(albumHolder, "holder");
			SafeWebView webView = albums.get(position);
			
			// Cards for web views in home mode show the shared snapshot from DiscoverActivity, or
			// a bundled image while no snapshot exists; other cards show the web view's own album
			// bitmap.
			if (webView.getShowHome()) {
				Bitmap screenshot = DiscoverActivity.snapshot;
				if (screenshot == null) {
					((ImageView) albumHolder.binding.contentView).setImageResource(R.mipmap.discover_album);
				} else {
					((ImageView) albumHolder.binding.contentView).setImageBitmap(screenshot);
				}
			} else {
				((ImageView) albumHolder.binding.contentView).setImageBitmap(webView.getAlbum());
			}
			
			// Listeners are set again on every bind because holders are recycled across positions;
			// the close listener also receives this adapter.
			albumHolder.binding.root.setOnClickListener(new AlbumItemClickListener(albumHolder, AlbumActivity.this));
			albumHolder.binding.actionView.setOnClickListener(new AlbumCloseListener(albumHolder, AlbumActivity.this, this));
		}
		
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			View view = getLayoutInflater().inflate(R.layout.item_album, parent, false);
			int id = R.id.close;
			ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
			if (closeView != null) {
				id = R.id.content;
				ImageView contentView = (ImageView) ViewBindings.findChildViewById(view, R.id.content);
				if (contentView != null) {
					FrameLayout root = (FrameLayout) view;
					// The close icon fills the binding's action slot and the thumbnail fills its
					// content slot, which is how onBindViewHolder reads them.
					ItemViewBinding binding = new ItemViewBinding(root, closeView, contentView);
					return new AlbumViewHolder(binding);
				}
			}
			String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
			throw new NullPointerException(message);
		}
	}
}
