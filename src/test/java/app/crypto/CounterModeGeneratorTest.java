/*
 * Sets CounterModeGenerator's prefix, suffix, counter buffer and processed byte count directly,
 * then checks that generateBlock hashes the prefix, the big-endian block number and the suffix
 * into output.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import app.crypto.digest.DigestAlgorithm;

import java.security.MessageDigest;

import org.junit.Test;

public class CounterModeGeneratorTest {

    @Test
    public void blockHashesPrefixCounterAndSuffix() throws Exception {
        CounterModeGenerator generator = new CounterModeGenerator(new DigestAlgorithm("SHA-256"));
        generator.prefix = new byte[] {'a', 'b'};
        generator.suffix = new byte[] {'z'};
        // The length of the counter buffer sets how many bytes the block number takes in the
        // hashed input.
        generator.counter = new byte[2];
        // 257 full blocks of 32 bytes are done, so this is block 258 = 0x0102.
        generator.bytesProcessed = 257 * 32;

        generator.generateBlock();

        byte[] expected = MessageDigest.getInstance("SHA-256").digest(new byte[] {'a', 'b', 1, 2, 'z'});
        assertArrayEquals(expected, generator.output);

        // With a five-byte counter buffer, generateBlock throws IllegalStateException instead of
        // producing a block.
        generator.counter = new byte[5];
        assertThrows(IllegalStateException.class, generator::generateBlock);
    }
}
