// Stands in for Retrofit's HttpException under the invented name ApiCallException.
package unnamed

typealias ApiCallException = retrofit2.HttpException
