/*
 * Empty interface that RetrofitClient implements; it declares no methods.
 */
package app.network;

public interface NetworkService {



}
