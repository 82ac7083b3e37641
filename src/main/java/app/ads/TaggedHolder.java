/*
 * Multi-purpose holder whose behavior is chosen by an integer kind fixed in the constructor, with
 * two untyped slots, primary and secondary, holding that kind's pair of objects. Most methods cast
 * the slots to the types one constructor stores and do not check kind, so calling a method meant
 * for another layout fails. Only f, h_5, l, y and toString switch on kind. Some kinds forward
 * calls to a delegate picked per call by a flag, run ordered rule maps, parse packed 32-bit
 * entries, or hold an exclusive file lock that releaseLock must later free.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.f7_2;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.v6_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import h6.af;
import h6.at1;
import h6.b12;
import h6.b51;
import h6.bp;
import h6.bt1;
import h6.c2_2;
import h6.c51;
import h6.ce0;
import h6.ce1;
import h6.cp;
import h6.cy;
import h6.d2_2;
import h6.dg0;
import h6.dz1;
import h6.er;
import h6.f2_2;
import h6.g51;
import h6.gn;
import h6.h30;
import h6.h80;
import h6.h81;
import h6.hp;
import h6.le0;
import h6.lh0;
import h6.lk0;
import h6.m80;
import h6.mw0;
import h6.ob1;
import h6.p41;
import h6.p61;
import h6.pa_2;
import h6.pb1;
import h6.px;
import h6.py;
import h6.qx0;
import h6.r3_2;
import h6.r41;
import h6.sl;
import h6.v41;
import h6.vb1;
import h6.vm0;
import h6.wb1;
import h6.wh0;
import h6.wm0;
import h6.x90;
import h6.xb1;
import h6.xe1;
import h6.xv0;
import h6.xz;
import h6.y9_2;
import h6.yk0;
import h6.yu0;
import h6.z71;
import h6.zb1;
import h6.ze;
import h6.zk0;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import m6.j7_2;

import org.json.JSONObject;

public class TaggedHolder
implements c2_2,
com.google.android.gms.ads.mediation.b_2,
h30,
ce1,
er,
h80,
xz,
zk0,
p61,
mw0,
lh0 {
    /**
     * Set by every constructor and never changed afterward; it decides how the slots are cast and
     * which branch f, h_5, l, y and toString take.
     */
    public final int kind;
    /**
     * The content of both slots depends on kind, so a caller must match each method to the
     * constructor it used; kind 5's toString sets both slots to null.
     */
    public Object primary;
    public Object secondary;

	public TaggedHolder(int kind) {
		this.kind = kind;
		// Only 26, 5 and 3 get special slots: two TreeMaps for the rule maps, a byte buffer with a
		// URL-safe, unwrapped Base64 stream writing into it, or shared static values. Any other
		// value gets a ConcurrentHashMap and a counter starting at 0.
		switch (kind) {
			case 26:
				this.primary = new TreeMap();
				this.secondary = new TreeMap();
				return;
			case 5:
				this.primary = new ByteArrayOutputStream(4096);
				// The Base64 stream writes its encoded output into the buffer held in primary, so
				// toString must close the stream before it reads the buffer.
				this.secondary = new Base64OutputStream((ByteArrayOutputStream)(this.primary), Base64.URL_SAFE | Base64.NO_WRAP);
				return;
			case 3:
				this.primary = k7_2.x;
				zb1<Object> sharedList = v6_2.s;
				this.secondary = f7_2.v;
				return;
		}
		this.primary = new ConcurrentHashMap();
		this.secondary = new AtomicInteger(0);
		
	}

    /**
     * Runs the rule on a one-element argument list. Only a result of type m6.g_2 is converted to
     * an int through e.c_2.i; anything else yields -1, which applyInterceptors treats as a
     * rollback signal, just as it treats 2.
     */
    public static final int evaluateMatch(x1.g_2 state, m6.m_2 rule, m6.n_2 argument) {
        m6.n_2 result = rule.a(state, Collections.singletonList(argument));
        if (result instanceof m6.g_2) {
            return e.c_2.i(result.f());
        }
        return -1;
    }

    public static TaggedHolder wrapWith(pb1 input) {
        return new TaggedHolder(new vb1(input));
    }

	/**
	 * Keeps the application context rather than the one passed in, so the holder does not keep a
	 * short-lived context such as an Activity alive; zza_2 later pairs it with the new lk0.
	 */
	public TaggedHolder(Context context) {
		this.kind = 25;
		lk0 delegate = new lk0();
		this.primary = context.getApplicationContext();
		this.secondary = delegate;
	
	}

	public TaggedHolder(Handler handler, y9_2 listener) {
		this.kind = 4;
		// Checked here so that a null handler fails at construction rather than later in
		// postOnHandler.
		Objects.requireNonNull(handler);
		this.primary = handler;
		this.secondary = listener;
	
	}

	public TaggedHolder(String name, Bundle extras) {
		this.kind = 9;
		this.primary = name;
		this.secondary = extras;
	 
	}

    /**
     * The slots are reversed relative to the parameters: the text goes to primary and the request
     * to secondary, which is the layout l and y read for kind 10.
     */
    public TaggedHolder(m2_2 tag, String text) {
	this.kind = 10;
	this.secondary = tag;
	this.primary = text;
				   
    }

    
	public TaggedHolder(AppMeasurementDynamiteService service, m6.w0_2 listener) {
		this.kind = 27;
		this.secondary = service;
		this.primary = listener;
	
	}

    public TaggedHolder(f2_2 reader) {
        this.kind = 1;
        this.secondary = reader;
        // Four-byte scratch object that e refills with each 4-byte table entry before reading that
        // entry's bit fields.
        this.primary = new ze(new byte[4], 4, 2);
    }

    public TaggedHolder(gn source) {
        this.kind = 6;
        this.secondary = source;
        String text = null;
        // The text is fetched once, here. If the remote call fails, the error is logged and
        // primary stays null, so toString then returns null.
        try {
            text = source.b();
        }
        catch (RemoteException remoteException) {
            AdLogger.logThrowable("", remoteException);
        }
        this.primary = text;
    }

    public TaggedHolder(cy adapterWrapper, px callback) {
        this.kind = 7;
        this.secondary = adapterWrapper;
        this.primary = callback;
    }

    public TaggedHolder(py listener, px callback) {
        this.kind = 8;
        this.primary = listener;
        this.secondary = callback;
    }

    public TaggedHolder(String name, r3_2 value) {
        this.kind = 2;
        this.primary = name;
        this.secondary = value;
    }

    public TaggedHolder(vm0 bridge, Map map) {
        this.kind = 13;
        this.secondary = bridge;
        this.primary = map;
    }

    public TaggedHolder(wm0 controller, ViewGroup viewGroup) {
        this.kind = 12;
        this.primary = controller;
        this.secondary = viewGroup;
    }

    /**
     * getActiveDelegate returns enabledDelegate when the flag reads true and disabledDelegate
     * otherwise.
     */
    public TaggedHolder(xz enabledDelegate, xz disabledDelegate) {
        this.kind = 15;
        this.primary = enabledDelegate;
        this.secondary = disabledDelegate;
    }

    public TaggedHolder(xv0 renderer, yu0 adapter) {
        this.kind = 16;
        this.primary = renderer;
        this.secondary = adapter;
    }

    public TaggedHolder(p41 params, r41 response) {
        this.kind = 14;
        this.primary = params;
        this.secondary = response;
    }

    public TaggedHolder(le0 owner, ce1 callback) {
        this.kind = 11;
        this.secondary = owner;
        this.primary = callback;
    }

    public TaggedHolder(qx0 host, com.google.android.gms.internal.ads.o0_2 request) {
        this.kind = 17;
        this.primary = host;
        this.secondary = request;
    }

    public TaggedHolder(xb1 strategy) {
        this.kind = 18;
        ob1 matcher = ob1.a;
        this.secondary = strategy;
        this.primary = matcher;
    }

	/**
	 * Kinds 20 to 24 all keep the at1 in primary. h_5 acts only for 20 and 21, so holders of kinds
	 * 22, 23 and 24 do nothing there.
	 */
	public TaggedHolder(at1 t1,bp t2) {
		this.kind = 20;
		this.primary = t1;
		this.secondary = t2;	
	}

	public TaggedHolder(at1 t1,x90 t2) {
		this.kind = 21;
		this.primary = t1;
		this.secondary = t2;	
	}

	public TaggedHolder(at1 t1,xe1 t2) {
		this.kind = 22;
		this.primary = t1;
		this.secondary = t2;	
	}
	
	public TaggedHolder(at1 t1,Exception t2) {
		this.kind = 23;
		this.primary = t1;
		this.secondary = t2;	
	}
	public TaggedHolder(at1 t1,String t2) {
		this.kind = 24;
		this.primary = t1;
		this.secondary = t2;	
	}

	/**
	 * Opens or creates the named file in the app's files directory and blocks in FileChannel.lock
	 * until it holds an exclusive lock. The kind-28 holder it returns must be passed to
	 * releaseLock. A failure returns null instead of throwing.
	 */
	public  static TaggedHolder acquireCrossProcessLock(Context context, String fileName) {
		FileChannel fileChannel = null;
		FileLock fileLock = null;
		try {
			File file = new File(context.getFilesDir(), fileName);
			fileChannel = new RandomAccessFile(file, "rw").getChannel();
			fileLock = fileChannel.lock();
			return new TaggedHolder(fileChannel, fileLock);
		}
		catch (IOException | Error | OverlappingFileLockException exception) {
			Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", exception);
			if (fileLock != null) {
				try {
					fileLock.release();
				}
				catch (IOException iOException) {
					// best-effort cleanup
				}
			}
			// A null channel means the file could not be opened, so there is nothing to close.
			if (fileChannel == null) return null;
			try {
				fileChannel.close();
				return null;
			}
			catch (IOException iOException) {
				return null;
			}
			
		}
		
	}

	public TaggedHolder(FileChannel fileChannel, FileLock fileLock) {
		
		this.kind = 28;
		this.primary = fileChannel;
		this.secondary = fileLock;
		
	}

    /**
     * Like a0, b0, c0, d0, e0, f0 and zze, this forwards to the delegate that getActiveDelegate
     * picks at call time, so a flag change takes effect on the next call.
     */
    @Override
    public void Z(f6.a_2 wrapper) {
        this.getActiveDelegate().Z(wrapper);
    }

    @Override
    public JSONObject a() {
        return ((wm0)this.primary).m();
    }

	@Override
	public void a0(f6.a_2 wrapper,View view) {
		this.getActiveDelegate().a0(wrapper,view);
	}

	@Override
	public void b(h81 first,b12 second,v0.c_2 third) {
				
	}

	@Override
	public void b0(f6.a_2 wrapper,View view) {
		this.getActiveDelegate().b0(wrapper,view);
	
	}

	@Override
	public f6.a_2 c0(String id,WebView webView,String reference,String scheme,String label,com.google.android.gms.internal.ads.e1_2 firstType,com.google.android.gms.internal.ads.d1_2 secondType,String extra) {
		// The reference and scheme arguments are replaced by an empty string and "javascript"; the
		// other arguments pass through unchanged. e0 does the same.
		return this.getActiveDelegate().c0(id,webView,"","javascript",label,firstType,secondType,extra);
		
	}

    /**
     * Fires the controller's click once, with the stored ViewGroup, if any name in the static list
     * d3_2.E has an entry in the controller's view map. For example, names [A, B] and a map
     * holding only B give one onClick. A null map does nothing.
     */
    @Override
    public void c() {
        v6_2<String> viewNames = d3_2.E;
        wm0 controller = (wm0)this.primary;
        Map<String, WeakReference<View>> views = controller.n();
        if (views == null) {
            return;
        }
        // Field u of the list serves as its entry count.
        int size = ((f7_2)viewNames).u;
        // The loop checks only that a WeakReference is present, not whether its view is still
        // alive. It stops at the first hit, so onClick runs at most once.
        for (int i = 0; i < size; ++i) {
            if (views.get((String)((f7_2)viewNames).get(i)) == null) continue;
            ((wm0) this.primary).onClick((ViewGroup)this.secondary);
            break;
        }
    }

	@Override
	public String d0(Context context) {
		return this.getActiveDelegate().d0(context);
	}

	/**
	 * Tells the bridge that the validator HTML loaded, copying the id from the stored message map
	 * (null if the map has no id). The boolean argument is not used.
	 */
	@Override
	public void d(boolean z) {
		vm0 bridge = (vm0)this.secondary;
		Map message = (Map)this.primary;
		Objects.requireNonNull(bridge);
		HashMap obj = new HashMap();
		obj.put("messageType", "validatorHtmlLoaded");
		obj.put("id", (String)message.get("id"));
		bridge.b.b("sendMessageToNativeJs", obj);
	
	}

	@Override
	public f6.a_2 e0(String id,WebView webView,String reference,String scheme,String label,String detail,com.google.android.gms.internal.ads.e1_2 firstType,com.google.android.gms.internal.ads.d1_2 secondType,String extra) {
		return this.getActiveDelegate().e0(id,webView,"","javascript",label,detail,firstType,secondType,extra);
	}

    @Override
    public void e(af buffer) {
        // Returns unless the first C() value is 0, then reads C() again and requires bit 128 to be
        // set before going on.
        if (buffer.C() != 0) {
            return;
        }
        if ((buffer.C() & 128) == 0) {
            return;
        }
        buffer.q(6);
        // Each entry is 32 bits: a 16-bit entryId, 3 skipped bits and a 13-bit field, so a length
        // of 12 yields three entries. After the loop, the entry under key 0 is removed from e.
        int entryCount = buffer.s() / 4;
        for (int i = 0; i < entryCount; ++i) {
            buffer.k((ze)this.primary, 4);
            int entryId = ((ze)this.primary).h(16);
            ((ze)this.primary).z(3);
            // An entryId of 0 carries no stream id, so its 13 bits are skipped.
            if (entryId == 0) {
                ((ze)this.primary).z(13);
                continue;
            }
            int streamId = ((ze)this.primary).h(13);
            // A streamId that is already present keeps its reader, so duplicate ids create one
            // d2_2 and increment k once.
            if (((f2_2)this.secondary).e.get(streamId) == null) {
                f2_2 reader = (f2_2)this.secondary;
                reader.e.put(streamId, new d2_2(new com.google.android.gms.internal.ads.j_2(reader, streamId)));
                ++((f2_2)this.secondary).k;
            }
        }
        ((f2_2)this.secondary).e.remove(0);
    }

	@Override
	public boolean f0(Context context) {
		return this.getActiveDelegate().f0(context);
	}

    /**
     * For kind 7, logs the adapter class name, code, message and domain, then reports the error to
     * the px callback through three calls. Every other kind passes the error's a() form to the py
     * listener. A RemoteException from any callback is logged and swallowed.
     */
    @Override
    public void f(d5.a_2 error) {
        try {
            switch (this.kind) {
                default: {
                    ((py)this.primary).t(error.a());
                    break;
                }
                case 7: {
                    String adapterName = ((cy)this.secondary).r.getClass().getCanonicalName();
                    int code = error.a;
                    String message = error.b;
                    String domain = error.c;
                    // The builder capacity is only a size hint made from the piece lengths plus
                    // the fixed text; it does not limit the message.
                    AdLogger.logError(new StringBuilder(String.valueOf(adapterName).length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length()).append(adapterName).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
                    ((px)this.primary).g1(error.a());
                    ((px)this.primary).v1(error.a, error.b);
                    ((px)this.primary).B(error.a);
                }
            }
            return;
        }
        catch (RemoteException remoteException) {
            AdLogger.logThrowable("", remoteException);
            return;
        }
    }

    @Override
    public void g(MotionEvent motionEvent) {
        ((wm0)this.primary).onTouch(null, motionEvent);
    }

	/**
	 * Kind 20 calls n and kind 21 calls t on the listener, which must be a bt1. Every other kind
	 * returns without touching the listener.
	 */
	@Override
    public void h_5(Object listener) {
		bt1 callback;
        switch (this.kind) {
            default:
                return;
			case 20:
				at1 source = (at1)this.primary;
				bp payload = (bp)this.secondary;

				callback = (bt1)listener;
				callback.n(source, payload);
				
				return;
			case 21:
				source = (at1)this.primary;
				x90 result = (x90)this.secondary;

				callback = (bt1)listener;

				callback.t(source, result);
				
				return;

		}
		
    }

    @Override
    public void i(m80 receiver) {
        // Passes the fixed string "am" ahead of the name and extras stored by the kind-9
        // constructor.
        receiver.W1("am", (String)this.primary, (Bundle)this.secondary);
    }

    /**
     * Builds SQL DDL from a table name in primary and a column-spec list in secondary. A spec with
     * a non-null key array c becomes a table-level PRIMARY KEY (...) clause. Any other spec emits
     * name a, type b, then NOT NULL, PRIMARY KEY and AUTOINCREMENT, in that order, for flags e, d
     * and f. Example: table t with one spec id INTEGER, with d and f set, gives CREATE TABLE IF
     * NOT EXISTS t(id INTEGER PRIMARY KEY AUTOINCREMENT). An empty list gives t().
     */
    public String buildCreateTableSql() {
        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        stringBuilder.append((String)this.primary);
        stringBuilder.append('(');
        for (z9.b_2 column : (List<z9.b_2>)this.secondary) {
			if (column.c != null) {
				stringBuilder.append("PRIMARY KEY (");
				String[] keyColumns = column.c;
				for (String keyColumn : keyColumns) {
					stringBuilder.append(keyColumn);
					stringBuilder.append(",");
				}
				// Drops the comma after the last key column, so keys x and y give PRIMARY KEY
				// (x,y).
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
				stringBuilder.append(")");
				continue;
			}
			stringBuilder.append(column.a);
			stringBuilder.append(" ");
			stringBuilder.append(column.b);
			if (column.e) {
				stringBuilder.append(" NOT NULL");
			}
			if (column.d) {
				stringBuilder.append(" PRIMARY KEY");
			}
			if (column.f) {
				stringBuilder.append(" AUTOINCREMENT");
			}
			stringBuilder.append(",");
		}
        // Removes the comma left after the last column spec.
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Reads flag hp.i3 through sl.d.c on every call. True selects primary and false selects
     * secondary, matching the layout of the kind-15 constructor.
     */
    public xz getActiveDelegate() {
		cp flag = hp.i3;
        return !((Boolean)sl.d.c.a(flag)).booleanValue() ? (xz)this.secondary : (xz)this.primary;
    }

	public Iterable<String> tokenize(CharSequence charSequence) {
		// Checked here so that a null sequence fails at this call. The returned wb1 is bound to
		// this holder and the sequence.
		Objects.requireNonNull(charSequence);
		return new wb1(this,charSequence);
	}

	public Iterator<String> tokenIterator(CharSequence sequence) {
		// Delegates to the kind-18 strategy in secondary, passing this holder along with the
		// sequence.
		return ((xb1)this.secondary).b(this,sequence);
	}

    /**
     * Success path paired with y. Kind 11 calls le0.a on the owner and forwards the ce0 result;
     * kind 10 reports the string result. Every other kind hands the kind-14 params and response to
     * the e2_2 argument.
     */
    @Override
    public void l(Object object) {
        switch (this.kind) {
            default: {
                ((e2_2)object).y0((p41)this.primary, (r41)this.secondary);
                break;
            }
            case 11: {
                le0.a((le0)this.secondary);
                ((ce1)this.primary).l((ce0)object);
                break;
            }
            case 10: {
                String value = (String)object;
                m2_2 request = (m2_2)this.secondary;
                c51 reporter = request.y;
                z71 formatter = request.x;
                v41 target = request.v;
                p41 params = request.w;
                // Same report as y's kind-10 branch, except that the result string is passed where
                // y passes null.
                reporter.a(formatter.b(target, params, false, (String)this.primary, value, params.d));
            }
        }
    }

	/**
	 * Runs the primary rules in ascending key order, each against a fresh clone of chain.t. If a
	 * rule yields 2 or -1, chain.t is set back to that clone, replacing whatever the rule left
	 * there; otherwise its changes stay. The secondary rules then run in key order, with results
	 * ignored and no rollback. Example: with keys 1 and 5, where rule 1 yields 2 and rule 5 yields
	 * 0, rule 1's effect is undone and rule 5's is kept.
	 */
	public void applyInterceptors(x1.g_2 state,t2.c_2 chain) {
		// A single wrapper of the chain is shared by every rule in both maps.
		j7_2 argument = new j7_2(chain);
		Iterator iterator = ((TreeMap)this.primary).keySet().iterator();
		while (iterator.hasNext()) {
			Integer key = (Integer)iterator.next();

			m6.b_2 snapshot = ((m6.b_2)chain.t).clone();
			m6.m_2 rule = (m6.m_2)((TreeMap)this.primary).get(key);
			int result = TaggedHolder.evaluateMatch(state,rule,argument);
			if (result != 2 && result != -1) continue;
			chain.t = snapshot;
		}
		Iterator remaining = ((TreeMap)this.secondary).keySet().iterator();
		while (remaining.hasNext()) {
			Integer key = (Integer)remaining.next();
			TaggedHolder.evaluateMatch(state,(m6.m_2)((TreeMap)this.secondary).get(key),argument);
		}
	}
                                   
	/**
	 * Passes enabled to the kind-16 presenter's b. It then calls I() when renderer.c.t is below
	 * the hp.r0 flag value, or U3 with the context wrapped in f6.b_2 otherwise. A Throwable from
	 * either call becomes b51, which is logged and rethrown as yk0 carrying the original cause.
	 * The dg0 argument is not used.
	 */
	@Override
	public void q(boolean enabled,Context context,dg0 callback) throws yk0 {
				xv0 renderer = (xv0)this.primary;
				yu0 adapter = (yu0)this.secondary;

				Objects.requireNonNull(renderer);
				try {
					((g51)adapter.b).b(enabled);
					if (renderer.c.t < (Integer)sl.d.c.a(hp.r0)) {
						g51 presenter = (g51)adapter.b;
						Objects.requireNonNull(presenter);
						try {
							presenter.a.I();
						}
						catch (Throwable throwable) {
							throw new b51(throwable);
						}
					} else {
						g51 presenter = (g51)adapter.b;
						Objects.requireNonNull(presenter);
						try {
							presenter.a.U3(new f6.b_2<Context>(context));
						}
						catch (Throwable throwable) {
							throw new b51(throwable);
						}
					}
					}
				catch (b51 failure) {
             AdLogger.logMessage("Cannot show interstitial.");
            throw new yk0(failure.getCause());
        }


	}
                          
    /**
     * Failure counterpart of l. Kind 11 calls le0.a and forwards the throwable, kind 10 reports
     * with a null result, and every other kind ignores the throwable.
     */
    @Override
    public void y(Throwable ex) {
        switch (this.kind) {
            default: {
                break;
            }
            case 11: {
                le0.a((le0)this.secondary);
                ((ce1)this.primary).y(ex);
                break;
            }
	     case 10: {
                     	m2_2 request = (m2_2)this.secondary;
				c51 reporter = request.y;
				z71 formatter = request.x;
				v41 target = request.v;
				p41 params = request.w;
				reporter.a(formatter.b(target, params, false, (String)this.primary, null, params.d));
				
               }
        }
    }

    @Override
    public void zza_5() {
        ((qx0)this.primary).a.J3((com.google.android.gms.internal.ads.o0_2)this.secondary);
    }

    @Override
    public JSONObject zza() {
        return ((wm0)this.primary).k();
    }

    @Override
    public void zze(f6.a_2 wrapper) {
        this.getActiveDelegate().zze(wrapper);
    }

	/**
	 * Queues a HandlerTask built from this holder and the payload on the kind-4 handler, so it
	 * runs later on that handler's thread, not inside this call.
	 */
	public void postOnHandler(pa_2 payload) {
		((Handler)this.primary).post(new HandlerTask(this,payload));
				
	}

    /**
     * Kind 25: pairs the stored application context with the result of the lk0's zza_2.
     */
    @Override
    public wh0 zza_2() {
        return new dz1((Context)this.primary, ((lk0)this.secondary).zza_2());
    }

    /**
     * Kind-28 counterpart of acquireCrossProcessLock: releases the lock, then closes the channel.
     * An IOException is logged, not thrown, and if release throws, close is not reached.
     */
    public void releaseLock() {
        try {
            ((FileLock)this.secondary).release();
            ((FileChannel)this.primary).close();
        }
        catch (IOException iOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", iOException);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 6:
                // May be null when the kind-6 fetch failed.
                return (String)this.primary;
            case 5:
		   // Closing the Base64 stream flushes its final encoded bytes into the buffer; reading
		   // the buffer before this would miss them.
		   try {
			   ((Base64OutputStream)this.secondary).close();
		   } catch (IOException ex) {
        		AdLogger.logThrowable("HashManager: Unable to convert to Base64.", ex);
		   }
			try{
				((ByteArrayOutputStream)this.primary).close();
				return ((ByteArrayOutputStream)this.primary).toString();
		   }catch (IOException ex) {
    		   AdLogger.logThrowable("HashManager: Unable to convert to Base64.", ex);
		   }finally{
				 // Both slots are cleared whether or not the read succeeded, so toString works
				 // only once on a kind-5 holder. A second call fails on the null stream.
				 this.primary = null;
    			 this.secondary = null;
		   }
		   // Reached only when closing or reading the buffer throws IOException.
		   return "";
		   
		}
	}
}
