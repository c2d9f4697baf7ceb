/*
 * Wraps a MenuDataStore, exposed as a public property, with no methods of its own.
 */
package menu

class MenuRepository(val menuRemoteDataStore: MenuDataStore)
{

}
