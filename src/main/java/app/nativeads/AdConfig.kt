package app.nativeads

/** One ad source of a position: its unit id, its type ("sbi", "sbn" or "sbo") and its weight. */
class AdConfig(
    @JvmField val unitId: String,
    @JvmField val type: String,
    @JvmField val weight: Int,
)
