/*
 * Caches the native ad delivered for one position and renders it into a container. The loader
 * stores results through loadCallback, and renderInto reads that cache to bind the ad into an
 * inflated NativeAdView. eventCallback handles show, failure and click codes, and a show passes
 * the ad to the callback last given to renderInto.
 */
package app.nativeads

import ads.AdUtils
import ads.ViewUtilsKt
import app.ads.AdLogger
import app.AppState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltalia.toolapp.R

/**
 * 原生广告位：缓存加载回调返回的广告，并渲染到指定容器中。
 *
 * - 广告展示后会清除该位置的缓存并重新加载；
 * - 展示失败、缓存为空或类型异常时清除该位置的缓存。
 */
class NativeAdSlot(
    val position: String,
) {
    /**
     * Typed Any? because the loader may deliver any object, and renderInto checks the type before
     * use.
     */
    var nativeAd: Any? = null
    /**
     * Replaced on each renderInto call and invoked when the show event arrives.
     */
    var onAdReady: (NativeAd) -> Unit = {}

    /**
     * Overwrites the cache on every load result, null included, so a null result drops any earlier
     * ad.
     */
    @JvmField
    val loadCallback = _loadCallback@{ msg: String, nativeAd: Any? ->
        this.nativeAd = nativeAd
        if (nativeAd == null) {
            AdLogger.logMessage("Load $position ad $msg")
        } else {
            AdLogger.logMessage("Load $position ad $msg")
        }
    }

    // 0：已展示，-1：展示失败，1：已点击
    @JvmField
    var eventCallback: (Int) -> Unit = _eventCallback@{ key: Int ->
        when (key) {
            // The render callback gets the shown ad first, then the position is cleared and a new
            // ad is requested for it.
            0 -> {
                AdLogger.logMessage("Showed $position native ad")
                onAdReady.invoke(nativeAd as NativeAd)
                AdUtils.clearAd(position)
                AdUtils.getOrLoadNativeAd(position)
            }
            -1 -> {
                AdLogger.logMessage("Failed show $position native ad")
                AdUtils.clearAd(position)
            }
            1 -> {
                AppState.getInstance().isCanExitAd = false
                AdLogger.logMessage("Clicked $position native ad")
            }
        }
    }

    fun renderInto(
        container: ViewGroup,
        layoutRes: Int,
        callback: (NativeAd) -> Unit,
    ) {
        this.onAdReady = callback
        val ad = nativeAd
        // Only a NativeAd is rendered, while null or any other type clears the position's cache.
        when (ad) {
            is NativeAd -> {
                val context = container.context
                // Inflated without a parent, so the root's layout attributes are not applied, and
                // the layout root must be a NativeAdView or the cast fails.
                val adView = LayoutInflater
                    .from(context)
                    .inflate(layoutRes, null) as NativeAdView

                val mIcon = adView.findViewById<ImageView>(R.id.cover)
                val mImage = adView.findViewById<MediaView>(R.id.image)
                val mTextName = adView.findViewById<TextView>(R.id.title)
                val mTextInfo = adView.findViewById<TextView>(R.id.info)
                val mButInstall = adView.findViewById<TextView>(R.id.install)

                //设置广告图片
                ad.mediaContent?.let{
                    mImage.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    mImage.setMediaContent(it)
                }

                //设置 ico
                ad.icon?.let{
                    // The icon becomes visible only when a drawable exists.
                    val drawable = it.drawable
                    if (drawable != null) {
                        mIcon.visibility = View.VISIBLE
                        mIcon.setImageDrawable(drawable)
                    }
                }

                //设置标题
                mTextName.text = ad.headline
                //设置描述
                mTextInfo.text = ad.body

                val cta = ad.callToAction
                // A blank call to action keeps the layout's own button text.
                if (!cta.isNullOrBlank()) {
                    mButInstall.text = ad.callToAction
                }

                adView.iconView = mIcon
                adView.headlineView = mTextName
                adView.bodyView = mTextInfo
                adView.callToActionView = mButInstall
                adView.mediaView = mImage

                // Associate the native ad view with the native ad object.
                adView.setNativeAd(ad)

                ViewUtilsKt.setRoundCorners(container, 16)
                ViewUtilsKt.setRoundCorners(mIcon, 8)
                ViewUtilsKt.setRoundCorners(mButInstall, 12)

                // Clearing first keeps a single ad view in the container across repeated renders.
                container.removeAllViews()
                container.addView(adView)
            }
            null -> {
                AdUtils.clearAd(position)
                AdLogger.logMessage("Failed show $position native ad, cache is null")
            }
            else -> {
                // 缓存类型异常，直接清除
                AdUtils.clearAd(position)
                AdLogger.logMessage("Failed show $position native ad, cache type error")
            }
        }
    }
}
