/*
 * Stand-in for the host platform, which loads this component and cannot be had here.
 */
package norvora.util.type.struct;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base of the structs that cross the host's interfaces: public fields, serializable.
 */
public abstract class Struct<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Returns a copy of this struct and of everything it holds.
   */
  @SuppressWarnings("unchecked")
  public T deepClone() {
    try {
      final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
        out.writeObject(this);
      }
      try (ObjectInputStream in = new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray()))) {
        return (T) in.readObject();
      }
    } catch (IOException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
