package app.theme

/**
 * Stored by ordinal: keep the order.
 */
enum class ThemeMode { LIGHT, DARK, SYSTEM }
