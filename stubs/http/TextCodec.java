// Stand-in for the codec interface that AppUtils implements beside StringCipher; nothing is
// called through it.
package http;

public interface TextCodec {
}
