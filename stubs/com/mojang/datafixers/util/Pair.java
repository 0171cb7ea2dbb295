// Stand-in for DataFixerUpper's Pair: only named in a model signature.
package com.mojang.datafixers.util;

public class Pair<F, S> {
}
