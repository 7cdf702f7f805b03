/*
 * Wraps the ReflectJavaConstructor constructor as a one-argument function reference, so a
 * java.lang.reflect.Constructor can be mapped straight to its wrapper object.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.structure.ReflectJavaConstructor

class JavaConstructorFunction : FunctionReference(1), Function1<Constructor<*>, ReflectJavaConstructor> {
  override fun getName(): String = "<init>"

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(ReflectJavaConstructor::class.java)
  }

  /**
   * The JVM descriptor of that constructor: it takes one Constructor and returns void.
   */
  override fun getSignature(): String = "<init>(Ljava/lang/reflect/Constructor;)V"

  override fun invoke(p1: Constructor<*>): ReflectJavaConstructor = ReflectJavaConstructor(p1)

  companion object {
    // A shared instance; the class keeps no state of its own.
    val INSTANCE: JavaConstructorFunction = JavaConstructorFunction()
  }
}
