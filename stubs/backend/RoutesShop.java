/*
 * Part of the backend stand-in (see Backend): the endpoints of goods, cart, orders, pay, addresses, coupons, after-sales, evaluations, the mine tab.
 */
package backend;

final class RoutesShop {
    private RoutesShop() {
    }

    static void register(Backend b) {
    }
}
