/*
 * The kinds of ad; events log a kind by its constant name.
 */
package co.solvaza.library.objects

enum class TypeAds { BANNER, INTER, REWARD, REWARD_INTERSTITIAL, OPEN, NATIVE }
