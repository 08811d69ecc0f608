// Stand-in for DataFixerUpper's Codec: names how a value is saved; nothing is encoded here.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {};
    Codec<Float> FLOAT = new Codec<>() {};
}
