/*
 * Presents the servers in a two-column grid and marks the one saved in ServerSettings as selected.
 * initViews rebuilds the servers list from new item objects, puts a placeholder entry at the front
 * and decides the selection before it attaches ServerAdapter, which reads servers by position. The
 * saved choice is a JSON string, matched to list entries by their http field alone. The binding is
 * inflated lazily through getBinding.
 */
package com.meltalia.toolapp.ui.server;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalia.toolapp.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import base.BaseActivity;

import binding.ActivityServerBinding;
import binding.ItemViewBinding;

import app.callbacks.BackClickListener;

import observe.ServerStatusObserver;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import serverlist.ServerBackListener;
import model.ServerItem;
import serverlist.ServerItemClickListener;
import serverlist.ServerViewHolder;

import ads.AdUtils;
import ads.ServerSettings;
import ads.ServerUtils;
import ads.ViewUtilsKt;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServerActivity extends BaseActivity {
	public static final int DIS_TYPE = 0;
	/**
	 * Starts as a copy of ServerUtils.servers; initViews replaces its contents with the
	 * placeholder-led list, and grid positions match only after that.
	 */
	public final ArrayList<ServerItem> servers = new ArrayList<>(ServerUtils.servers);
	/**
	 * Observed with this activity as lifecycle owner, so ServerStatusObserver gets values only
	 * while the activity is at least started.
	 */
	public final MutableLiveData<Boolean> statusData = new MutableLiveData<>();
	public final Lazy bindingLazy;
	
	public ServerActivity() {
		// Checks the back button, then the list; id keeps the first one not found so the exception
		// names that view.
		final class BindingFactory extends Lambda implements Function0 {
			@Override
			public final Object invoke() {
				View view = ServerActivity.this.getLayoutInflater()
						.inflate(R.layout.activity_server, null, false);
				int id = R.id.back;
				ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
				if (backButton != null) {
					id = R.id.list;
					RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
					if (recyclerView != null) {
						return new ActivityServerBinding((ConstraintLayout) view, backButton, recyclerView);
					}
				}
				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			
			public BindingFactory() {
				super(0);
			}
		}
		bindingLazy = LazyKt.lazy(new BindingFactory());
	}
	
	@Override
	public void initViews() {
		try {
			ServerSettings settings = ServerSettings.instance;
			// placeholder entry, selected when no listed server is selected
			ServerItem defaultItem = new ServerItem(null, null, null, 0, null, null, false, 127);
			// Each entry is rebuilt into a new ServerItem, so the selected flags set below change
			// these objects, not the entries of ServerUtils.servers.
			ArrayList<ServerItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(servers, 10));
			Iterator<ServerItem> it = servers.iterator();
			while (it.hasNext()) {
				ServerItem item = it.next();
				items.add(new ServerItem(item.city, item.code, item.http, item.port, item.pType, item.pwd, item.selected));
			}
			
			final ArrayList<ServerItem> mutable = new ArrayList<>(items);
			mutable.add(0, defaultItem);
			
			// A null or blank saved value means no server was chosen, so only the placeholder is
			// marked.
			String settingServer = settings.getSelectServer();
			if (settingServer == null || StringsKt.isBlank(settingServer)) {
				defaultItem.selected = true;
			} else {
				final ServerItem selectedServer;
				if (settingServer == null || StringsKt.isBlank(settingServer)) {
					selectedServer = null;
				} else {
					// optString and optInt fall back to defaults for missing keys, but malformed
					// JSON throws JSONException, which leaves initViews through rethrow.
					JSONObject object = new JSONObject(settingServer);
					String city = object.optString("nn");
					String code = object.optString("cc");
					String http = object.optString("hh");
					int port = object.optInt("pp");
					String pType = object.optString("mm");
					String pwd = object.optString("dd");
					selectedServer = new ServerItem(city, code, http, port, pType, pwd, false, 64);
				}
				
				// Only http is compared: each entry whose http equals the saved one is selected
				// and every other is cleared, e.g. a match on the second listed server gives
				// [placeholder false, first false, second true].
				Iterator<ServerItem> it2 = mutable.iterator();
				while (it2.hasNext()) {
					ServerItem item2 = it2.next();
					item2.selected = Intrinsics.areEqual(item2.http, selectedServer == null ? null : selectedServer.http);
				}
			}
			
			// If the saved http matched no entry, all flags are now false and the placeholder
			// becomes the fallback, so at least one entry ends up selected.
			boolean hasSelected = false;
			Iterator<ServerItem> indexed = mutable.iterator();
			while (indexed.hasNext()) {
				ServerItem item3 = indexed.next();
				if (item3.selected) {
					hasSelected = true;
					break;
				}
			}
			
			if (!hasSelected) {
				defaultItem.selected = true;
			}
			
			// The list is cleared and refilled, not reassigned, because the field is final and the
			// adapter reads it directly.
			servers.clear();
			servers.addAll(mutable);
			getBinding().list.setLayoutManager(new GridLayoutManager(this, 2));
			getBinding().list.setAdapter(new ServerAdapter());
			AdUtils.INSTANCE.getOrLoadNativeAd("pb");
			statusData.observe(this, new ServerStatusObserver(this));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	@Override
	public void onBackPressed() {
		AdUtils.INSTANCE.showFullScreenAd(this, "pb", new ServerBackListener(this));
	}
	
	@Override
	public void setListeners() {
		getBinding().backButton.setOnClickListener(new BackClickListener(this));
	}
	
	@Override
	public ActivityServerBinding getBinding() {
		return (ActivityServerBinding) bindingLazy.getValue();
	}
	
	// passes checked exceptions on without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked and erased at run time, so the original throwable propagates
		// unchanged; the return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
	
	public final class ServerAdapter extends RecyclerView.Adapter {
		@Override
		public int getItemCount() {
			return servers.size();
		}
		
		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			ServerViewHolder serverHolder = (ServerViewHolder) holder;
			Intrinsics.checkNotNullParameter(serverHolder, "holder");
			ServerItem item = servers.get(position);
			
			View root = serverHolder.binding.root;
			Intrinsics.checkNotNullExpressionValue(root, "holder.binding.root");
			// The selected flag set in initViews picks between the highlighted and the normal
			// background.
			ViewUtilsKt.setRoundCorners(root, 16);
			
			if (item.selected) {
				root.setBackgroundResource(R.drawable.server_select_bg);
			} else {
				root.setBackgroundResource(R.drawable.server_normal_bg);
			}
			
			// The icon sits in the binding's action slot and the name in its content slot, as
			// built in onCreateViewHolder; the flag comes from the item's code.
			serverHolder.binding.actionView.setImageResource(ServerUtils.instance.getFlagResId(item.code));
			((TextView) serverHolder.binding.contentView).setText(item.city);
			root.setOnClickListener(new ServerItemClickListener(item, ServerActivity.this));
		}
		
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			View view = getLayoutInflater().inflate(R.layout.item_server, parent, false);
			int id = R.id.icon;
			ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
			if (iconView != null) {
				id = R.id.name;
				TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
				if (nameView != null) {
					LinearLayoutCompat root = (LinearLayoutCompat) view;
					ItemViewBinding binding = new ItemViewBinding(root, iconView, nameView);
					return new ServerViewHolder(binding);
				}
			}
			String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
			throw new NullPointerException(message);
		}
	}
}
