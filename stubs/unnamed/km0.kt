// Stands in for Coil's coil.request.CachePolicy under the obfuscated name km0.
package unnamed

typealias km0 = coil.request.CachePolicy
