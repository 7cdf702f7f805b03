/*
 * Adapts a DescriptorRendererImpl to the descriptor visitor interface, so that visiting any
 * declaration descriptor appends its text to the StringBuilder passed as data. Every visit returns
 * Unit, and the visitor keeps no state besides the renderer. Most descriptor kinds go to the
 * renderer method for the same kind. Getters and setters check renderAccessors to choose between
 * accessor text and plain function rendering.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl

class RendererVisitor(val renderer: DescriptorRendererImpl) : DeclarationDescriptorVisitor<Unit, StringBuilder> {
    override fun visitClassDescriptor(descriptor: ClassDescriptor, data: StringBuilder) {
        renderer.renderClass(descriptor, data)
    }

    override fun visitConstructorDescriptor(constructorDescriptor: ConstructorDescriptor, data: StringBuilder) {
        renderer.renderConstructor(constructorDescriptor, data)
    }

    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: StringBuilder) {
        renderer.renderFunction(descriptor, data)
    }

    /**
     * A module is rendered as its name alone, with no contents.
     */
    override fun visitModuleDeclaration(descriptor: ModuleDescriptor, data: StringBuilder) {
        renderer.renderName(descriptor, data)
    }

    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, data: StringBuilder) {
        renderer.renderPackageFragment(descriptor, data)
    }

    override fun visitPackageViewDescriptor(descriptor: PackageViewDescriptor, data: StringBuilder) {
        renderer.renderPackageView(descriptor, data)
    }

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: StringBuilder) {
        renderer.renderProperty(descriptor, data)
    }

    /**
     * With renderAccessors set, a getter prints its modifiers, then "getter for ", then the full
     * property it belongs to. Otherwise it is rendered like any other function.
     */
    override fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptor, data: StringBuilder) {
        if (renderer.renderAccessors) {
            renderer.renderAccessorModifiers(descriptor, data)
            data.append("getter for ")
            // The owning property goes through renderProperty, the same path that
            // visitPropertyDescriptor takes.
            renderer.renderProperty(descriptor.correspondingProperty, data)
        } else {
            renderer.renderFunction(descriptor, data)
        }
    }

    /**
     * Makes the same choice as for getters, with "setter for " written before the owning property.
     */
    override fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptor, data: StringBuilder) {
        if (renderer.renderAccessors) {
            renderer.renderAccessorModifiers(descriptor, data)
            data.append("setter for ")
            renderer.renderProperty(descriptor.correspondingProperty, data)
        } else {
            renderer.renderFunction(descriptor, data)
        }
    }

    /**
     * The receiver's name is appended directly, so no renderer option changes this output.
     */
    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptor, data: StringBuilder) {
        data.append(descriptor.name)
    }

    override fun visitTypeAliasDescriptor(typeAliasDescriptor: TypeAliasDescriptor, data: StringBuilder) {
        renderer.renderTypeAlias(typeAliasDescriptor, data)
    }

    override fun visitTypeParameterDescriptor(typeParameterDescriptor: TypeParameterDescriptor, data: StringBuilder) {
        renderer.x(typeParameterDescriptor, data, true)
    }

    override fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptor, data: StringBuilder) {
        renderer.A(descriptor, true, data, true)
    }
}
