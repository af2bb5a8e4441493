// Stand-in for the maker's network library (com.bazooka.networklibs, not served): the server's
// ad settings. The built code only holds and parses it; it reads none of its values.
package com.bazooka.networklibs.core.model;

public class Advertisement {
}
