/*
 * Declares, with no state or implementation, predicates, accessors for arguments, parameters and
 * bounds, and builders for nullable, flexible and intersection types. The marker interfaces decide
 * which calls apply: the results of asSubtypeConstraint, getParameter and getArgumentList are the
 * types that the SubtypeConstraint, TypeParameterMarker and h_2 methods accept.
 */
package typesystem;

import type.system.a1_2;
import type.system.f0_2;
import type.system.f1_2;
import type.system.g0_2;
import type.system.l0_2;
import type.system.r_2;
import type.system.s1_2;
import type.system.w_2;

import typesystem.f_2;
import typesystem.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Queries and conversions on type markers used during type checking. */
public interface TypeSystemContext {
    void addBoundConstraint(BoundedType type, TypeVariableMarker variable);

    boolean isDynamic(BoundedType type);

    boolean isCapturedTypeArgument(f_2 type);

    g0_2 asFlexibleType(f_2 type);

    boolean isErrorType(s1_2 type);

    boolean isDefinitelyNotNull(f_2 type);

    a1_2 getArgumentOrNull(f_2 type);

    List getArguments(f_2 type);

    l0_2 toViewType(f_2 type);

    b90.a_2 getTypeConstructor(BoundedType type);

    boolean isCommonFinalClassConstructor(SubtypeConstraint constraint);

    /**
     * Takes one of the three CheckingMode values; getCheckingMode reads one back from a
     * SubtypeConstraint.
     */
    g0_2 withCheckingMode(BoundedType type, CheckingMode mode);

    /**
     * Returns h_2, which TypeProjectionList implements; getListSize and getArgumentFromList take
     * that same type.
     */
    h_2 getArgumentList(BoundedType type);

    /**
     * Returns a Variance whose toString is "in", "out", or an empty string for INV.
     */
    Variance getVariance(f1_2 projection);

    f1_2 getArgument(BoundedType type, int index);

    void clearArguments(f_2 type);

    g0_2 upperBoundIfFlexible(f_2 type);

    CheckingMode getCheckingMode(SubtypeConstraint constraint);

    f1_2 getTypeArgument(f_2 type, int index);

    g0_2 lowerBound(ConstrainedType type);

    boolean isStarProjection(f1_2 projection);

    boolean isAnyType(TypeVariableMarker variable);

    boolean matchesConstraint(SubtypeConstraint constraint);

    boolean isNothingOrNullable(TypeVariableMarker variable);

    b90.l_2 getClassDescriptor(SubtypeConstraint constraint);

    /**
     * Accepts only an EqualityConstraint, even though every EqualityConstraint is also a
     * BoundedType.
     */
    g0_2 asSimpleType(EqualityConstraint constraint);

    boolean isInlineClass(BoundedType type);

    s1_2 getOriginal(f_2 type);

    boolean isEqualType(BoundedType first, BoundedType second);

    g0_2 makeDefinitelyNotNullType(f_2 type);

    f1_2 getArgumentFromList(h_2 list, int index);

    g0_2 withNullability(BoundedType type, boolean nullable);

    /**
     * The TypeParameterMarker returned here is what getParameterVariance and isParameterOf accept.
     */
    TypeParameterMarker getParameter(TypeVariableMarker variable, int index);

    Variance getParameterVariance(TypeParameterMarker parameter);

    Collection getTypeConstructorSupertypes(BoundedType type);

    f1_2 createTypeArgumentFrom(n80.b_2 source);

    boolean isIntersectionType(f_2 type);

    int argumentsCount(f_2 type);

    boolean isMarkedNullable(BoundedType type);

    boolean isParameterOf(TypeParameterMarker parameter, TypeVariableMarker variable);

    s1_2 makeNullableProjection(f1_2 projection);

    Collection getUpperBounds(TypeVariableMarker variable);

    a1_2 getAnnotations(BoundedType type);

    /**
     * Returns a BoundedType, so the result can go straight back into any BoundedType method here.
     */
    BoundedType unwrapFlexible(BoundedType type);

    boolean isUnit(TypeVariableMarker variable);

    boolean isSameVariable(TypeVariableMarker first, TypeVariableMarker second);

    r_2 getLowerBound(BoundedType type);

    boolean isNullableType(BoundedType type);

    g0_2 makeFlexible(ConstrainedType type);

    boolean isBoundVariable(TypeVariableMarker variable);

    f0_2 getFlexibleBounds(ConstrainedType type);

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    s1_2 createIntersectionType(ArrayList types);

    boolean isFreshVariable(TypeVariableMarker variable);

    int getListSize(h_2 list);

    s1_2 getNotNullType(SubtypeConstraint constraint);

    void clearNullability(BoundedType type);

    int getParameterCount(TypeVariableMarker variable);

    f_2 getSpecialType(f_2 type);

    boolean isResolvedVariable(TypeVariableMarker variable);

    boolean isStableVariable(TypeVariableMarker variable);

    List getParameters(TypeVariableMarker variable);

    boolean isStubType(BoundedType type);

    w_2 toWrappedType(f_2 type);

    /**
     * Gives access to the SubtypeConstraint-only methods such as matchesConstraint, getNotNullType
     * and isCommonFinalClassConstructor.
     */
    SubtypeConstraint asSubtypeConstraint(BoundedType type);

    void clearConstraints(BoundedType type);
}
