// Stand-in for UMeng share (not served by any registry): the board entry that was picked.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
