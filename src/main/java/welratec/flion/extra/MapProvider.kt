/*
 * Names the two supported map providers, Google and OSM.
 */
package welratec.flion.extra

enum class MapProvider {

   MAP_PROVIDER_GOOGLE, MAP_PROVIDER_OSM

}
